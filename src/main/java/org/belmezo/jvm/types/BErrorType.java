package org.belmezo.jvm.types;

/**
 * An error type: the type of its reason and of its detail.
 */
public class BErrorType extends BType {

    public final BType reasonType;
    private BType detailType;

    public BErrorType(String typeName, BPackage pkg, BType reasonType) {
        super(typeName, pkg, null);
        this.reasonType = reasonType;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }
}
