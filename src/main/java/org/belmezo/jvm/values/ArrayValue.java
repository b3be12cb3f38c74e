package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BArrayType;

/**
 * An array value: members of any type, in a list that grows as members are added.
 */
public class ArrayValue {

    private final BArrayType type;
    private final List<Object> values = new ArrayList<>();

    /**
     * An array of the given size, filled with the element type's zero value; a size below 1
     * gives an empty array.
     */
    public ArrayValue(BArrayType type, long size) {
        this.type = type;
        if (size > 0) {
            setLength(size);
        }
    }

    public ArrayValue(BArrayType type, Object... values) {
        this.type = type;
        this.values.addAll(List.of(values));
    }

    public BArrayType getType() {
        return type;
    }

    public long size() {
        return values.size();
    }

    /**
     * The member at the index; an index out of range panics.
     */
    public Object get(long index) {
        checkIndex(index, size());
        return values.get((int) index);
    }

    /**
     * Sets the member at the index; an index at or past the end grows the array to it.
     */
    public void add(long index, Object value) {
        if (index >= size()) {
            setLength(index + 1);
        }
        checkIndex(index, size());
        values.set((int) index, value);
    }

    public void append(Object value) {
        values.add(value);
    }

    /**
     * Puts a member before the one at the index, which may equal the size.
     */
    public void insert(long index, Object value) {
        checkIndex(index, size() + 1);
        values.add((int) index, value);
    }

    /**
     * Takes out the member at the index and gives it back; an index out of range panics.
     */
    public Object remove(long index) {
        checkIndex(index, size());
        return values.remove((int) index);
    }

    /**
     * Cuts the array down, or fills it up with the element type's zero value.
     */
    public void setLength(long length) {
        while (values.size() > length) {
            values.remove(values.size() - 1);
        }
        while (values.size() < length) {
            values.add(type.elementType.getZeroValue());
        }
    }

    private static void checkIndex(long index, long bound) {
        if (index < 0 || index >= bound) {
            throw BallerinaErrors.createError("{ballerina/lang.array}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + bound);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArrayValue && values.equals(((ArrayValue) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
