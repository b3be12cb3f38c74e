package org.belmezo.jvm.types;

/**
 * map&lt;T&gt;: a map whose values are of the constraint type.
 */
public class BMapType extends BType {

    public final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">", null, null);
        this.constraint = constraint;
    }
}
