package org.belmezo.jvm.types;

/**
 * table&lt;T&gt;: a table whose rows are of the constraint type.
 */
public class BTableType extends BType {

    public final BType constraint;

    public BTableType(BType constraint) {
        super("table<" + constraint.getName() + ">", null, null);
        this.constraint = constraint;
    }
}
