package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.types.BType;

/**
 * A table: its rows, taken from the data of the TableConfig record it is built from.
 */
public class TableValue {

    private final BType type;
    private final List<Object> rows = new ArrayList<>();

    public TableValue(BType type, MapValue<String, Object> config) {
        this.type = type;
        ArrayValue data = (ArrayValue) config.get("data");
        for (long i = 0; data != null && i < data.size(); i++) {
            rows.add(data.get(i));
        }
    }

    public BType getType() {
        return type;
    }

    public long size() {
        return rows.size();
    }

    public Object getRow(long i) {
        return rows.get((int) i);
    }
}
