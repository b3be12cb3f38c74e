package org.belmezo.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A union of member types; a value belongs to it when it belongs to one member.
 */
public class BUnionType extends BType {

    public final BType[] memberTypes;

    public BUnionType(BType[] memberTypes) {
        super(Arrays.stream(memberTypes).map(BType::getName).collect(Collectors.joining("|")), null, null);
        this.memberTypes = memberTypes;
    }
}
