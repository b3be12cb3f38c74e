package org.belmezo.jvm;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;

/**
 * Hands a module's annotation data to its types.
 */
public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * Gives the type the annotations that the module's annotation map holds under its name.
     */
    public static void processAnnotations(MapValue globalAnnotMap, BType type) {
        Object annotations = globalAnnotMap.get(type.getName());
        if (annotations instanceof MapValue) {
            type.setAnnotations((MapValue) annotations);
        }
    }
}
