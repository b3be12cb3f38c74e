/*
 * Exposes the lang.map functions to compiled Ballerina code as static methods that each take the
 * caller's Strand. All of them except iterator hand the work straight to the matching langlib
 * class. iterator builds a MapIterator object from the type registered in ___init and runs its
 * __init on the caller's strand, saving a frame when that call yields so it can resume.
 */
package ballerina.lang_map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Ballerina-visible map functions. Most of them forward to the langlib implementation. The extra
 * boolean arguments (mPresent, kPresent...) are never passed on.
 */
public class map {
    
    /**
     * These forwarders neither update channel details nor check strand.cancel; only iterator does
     * both before its work.
     */
    public static long length(Strand strand, MapValue m, boolean mPresent) {
        
        return org.belmezo.langlib.map.Length.length(strand, m);
    }
    
    /**
     * Depends on module init having created and populated ___init.$type$MapIterator. The object is
     * built from that descriptor directly, not through createObjectValue.
     */
    public static ObjectValue iterator(Strand strand, MapValue m, boolean mPresent) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        ObjectValue result = null;
        ObjectValue pending = null;
        ObjectValue newIterator = null;
        ObjectValue iteratorRef = null;
        MapValue initMap = null;
        Object initResult = null;
        
        // Resume from the frame saved when the strand last yielded
        int state = 0;
        if (strand.resumeIndex > 0) {
            iteratorFrame frame = (iteratorFrame) strand.frames[--strand.resumeIndex];
            m = frame._1;
            mPresent = frame._syn0;
            pending = frame._2;
            newIterator = frame._3;
            iteratorRef = frame._5;
            initMap = frame._6;
            initResult = frame._7;
            state = frame.state;
        }
        AFTER_BREAK : {
            switch (state) {
                // State 0 builds the object and captures the map. These locals are saved in the
                // frame, so a resume can go straight to case 1 with the same object.
                case 0:
                    newIterator = new $value$MapIterator((BObjectType) ___init.$type$MapIterator);
                    iteratorRef = newIterator;
                    initMap = m;
                    initResult = null;
                case 1:
                    // Recording state 1 before __init means a yield inside it resumes into this
                    // call on the same iterator instead of creating a second one.
                    state = 1;
                    // The trailing true goes with the map argument, matching the value-then-flag
                    // pairs these method signatures use.
                    iteratorRef.call(strand, "__init", new Object[] { initMap, true });
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                    // The iterator is returned only after __init finishes. On a yield, result is
                    // still null and the saved frame carries the not yet initialised object.
                    result = newIterator;
                    return result;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // States 2 to 7 return result, which is not restored from the frame on
                    // resume.
                    return result;
                // Any unknown state saves a frame again and returns null.
                default: 
                    break AFTER_BREAK;
            }
        }
        // Save the state so the strand can continue here later
        iteratorFrame frame = new iteratorFrame();
        // Every local is saved, including m and mPresent, because resuming overwrites the
        // parameters with these values.
        frame._0 = result;
        frame._1 = m;
        frame._syn0 = mPresent;
        frame._2 = pending;
        frame._3 = newIterator;
        frame._5 = iteratorRef;
        frame._6 = initMap;
        frame._7 = initResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    
    /**
     * k is passed through unchanged, so how a missing key is handled is left to Get.
     */
    public static Object get(Strand strand, MapValue m, boolean mPresent, String k,
                             boolean kPresent) {
        
        return org.belmezo.langlib.map.Get.get(strand, m, k);
    }
    
    public static MapValue entries(Strand strand, MapValue m, boolean mPresent) {
        
        return org.belmezo.langlib.map.Entries.entries(strand, m);
    }
    
    public static MapValue map(Strand strand, MapValue m, boolean mPresent,
                               FPValue<Object, Object> func, boolean funcPresent) {
        
        return org.belmezo.langlib.map.Map.map(strand, m, func);
    }
    
    public static void forEach(Strand strand, MapValue m, boolean mPresent,
                               FPValue<Object, Object> func, boolean funcPresent) {
        
        org.belmezo.langlib.map.ForEach.forEach(strand, m, func);
    }
    
    public static MapValue filter(Strand strand, MapValue m, boolean mPresent,
                                  FPValue<Object, Object> func, boolean funcPresent) {
        
        return org.belmezo.langlib.map.Filter.filter(strand, m, func);
    }
    
    /**
     * initial is handed to Reduce as the starting value that func folds the map's members into.
     */
    public static Object reduce(Strand strand, MapValue m, boolean mPresent,
                                FPValue<Object, Object> func, boolean funcPresent,
                                Object initial, boolean initialPresent) {
        
        return org.belmezo.langlib.map.Reduce.reduce(strand, m,
                                                           func, initial);
    }
    
    public static Object remove(Strand strand, MapValue m, boolean mPresent,
                                String key, boolean keyPresent) {
        
        return org.belmezo.langlib.map.Remove.remove(strand, m, key);
    }
    
    public static void removeAll(Strand strand, MapValue m, boolean mPresent) {
        
        org.belmezo.langlib.map.RemoveAll.removeAll(strand, m);
    }
    
    public static boolean hasKey(Strand strand, MapValue m, boolean mPresent,
                                 String key, boolean keyPresent) {
        
        return org.belmezo.langlib.map.HasKey.hasKey(strand, m, key);
    }
    
    public static ArrayValue keys(Strand strand, MapValue m, boolean mPresent) {
        
        return org.belmezo.langlib.map.GetKeys.keys(strand, m);
    }
}
