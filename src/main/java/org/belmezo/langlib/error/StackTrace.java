/*
 * Builds a CallStack object from an error's Java stack frames. Each frame whose class is outside
 * the org.belmezo.jvm packages becomes a CallStackElement record holding the method, class, file
 * and line. The records are stored in frame order under callStack.
 */
package org.belmezo.langlib.error;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * lang.error:stackTrace: a CallStack object whose callStack holds a CallStackElement record for
 * each frame where the error was made, the runtime's own frames left out.
 */
public class StackTrace {

    public static ObjectValue stackTrace(Strand strand, ErrorValue value) {
        ValueCreator creator = ValueCreator.getValueCreator("ballerina/lang_error");
        ObjectValue callStack = creator.createObjectValue("CallStack", strand.scheduler, strand, null);
        ArrayValue elements = new ArrayValue(new BArrayType(BTypes.typeAnydata), -1);
        for (StackTraceElement frame : value.getStackTrace()) {
            if (frame.getClassName().startsWith("org.belmezo.jvm.")) {
                continue;
            }
            MapValue<String, Object> element = creator.createRecordValue("CallStackElement");
            element.put("callableName", frame.getMethodName());
            // moduleName takes the Java class name, because a frame carries no separate module.
            element.put("moduleName", frame.getClassName());
            // fileName may be null and lineNumber negative when a frame lacks that information;
            // the int line number is widened to long for the record.
            element.put("fileName", frame.getFileName());
            element.put("lineNumber", (long) frame.getLineNumber());
            elements.append(element);
        }
        callStack.set("callStack", elements);
        return callStack;
    }
}
