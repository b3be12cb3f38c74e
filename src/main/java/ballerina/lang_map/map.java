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
 * boolean arguments ($isIterable, $typeParam...) are never passed on.
 */
public class map {
    
    public static long length(Strand strand, MapValue m, boolean $isIterable) {
        
        return org.belmezo.langlib.map.Length.length(strand, m);
    }
    
    /**
     * Builds a MapIterator over m and runs its __init with m. This function can yield and resume,
     * so its locals are saved in and restored from an iteratorFrame.
     */
    public static ObjectValue iterator(Strand strand, MapValue m, boolean $isIterable) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        ObjectValue $returnValue = null;
        ObjectValue $_t3 = null;
        ObjectValue i = null;
        ObjectValue $_t0 = null;
        MapValue $_t1 = null;
        Object $_t2 = null;
        
        // Resume from the frame saved when the strand last yielded
        int i$ = 0;
        if (strand.resumeIndex > 0) {
            iteratorFrame frame = (iteratorFrame) strand.frames[--strand.resumeIndex];
            m = frame._1;
            $isIterable = frame._syn0;
            $_t3 = frame._2;
            i = frame._3;
            $_t0 = frame._5;
            $_t1 = frame._6;
            $_t2 = frame._7;
            i$ = frame.state;
        }
        AFTER_BREAK : {
            switch (i$) {
                case 0:
                    // Only the state 0 path creates the iterator. A resume at state 1 reuses the
                    // saved one instead of creating a second.
                    i = new $value$MapIterator((BObjectType) ___init.$type$MapIterator);
                    $_t0 = i;
                    $_t1 = m;
                    $_t2 = null;
                case 1:
                    // State 1 is recorded before __init, so a yield inside __init resumes at the
                    // call and not at construction.
                    i$ = 1;
                    $_t0.call(strand, "__init", new Object[] { $_t1, true });
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                    // The iterator is returned only once __init has completed without a yield.
                    $returnValue = i;
                    return $returnValue;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // States 2 to 7 return $returnValue, which is not restored from the frame on
                    // resume.
                    return $returnValue;
                default: 
                    break AFTER_BREAK;
            }
        }
        // Save the state so the strand can continue here later
        iteratorFrame frame = new iteratorFrame();
        // Every local is saved, including m and $isIterable, because resuming overwrites the
        // parameters with these values.
        frame._0 = $returnValue;
        frame._1 = m;
        frame._syn0 = $isIterable;
        frame._2 = $_t3;
        frame._3 = i;
        frame._5 = $_t0;
        frame._6 = $_t1;
        frame._7 = $_t2;
        frame.state = i$;
        strand.frames[strand.resumeIndex++] = frame;
        return $returnValue;
    }
    
    public static Object get(Strand strand, MapValue m, boolean $isIterable, String k,
                             boolean $typeParam) {
        
        return org.belmezo.langlib.map.Get.get(strand, m, k);
    }
    
    public static MapValue entries(Strand strand, MapValue m, boolean $typeParam) {
        
        return org.belmezo.langlib.map.Entries.entries(strand, m);
    }
    
    public static MapValue map(Strand strand, MapValue m, boolean $typeParam,
                               FPValue<Object, Object> func, boolean $typeParam1) {
        
        return org.belmezo.langlib.map.Map.map(strand, m, func);
    }
    
    public static void forEach(Strand strand, MapValue m, boolean $typeParam,
                               FPValue<Object, Object> func, boolean $typeParam1) {
        
        org.belmezo.langlib.map.ForEach.forEach(strand, m, func);
    }
    
    public static MapValue filter(Strand strand, MapValue m, boolean $typeParam,
                                  FPValue<Object, Object> func, boolean $typeParam1) {
        
        return org.belmezo.langlib.map.Filter.filter(strand, m, func);
    }
    
    public static Object reduce(Strand strand, MapValue m, boolean $typeParam,
                                FPValue<Object, Object> func, boolean $typeParam1,
                                Object initial, boolean $typeParam2) {
        
        return org.belmezo.langlib.map.Reduce.reduce(strand, m,
                                                           func, initial);
    }
    
    public static Object remove(Strand strand, MapValue m, boolean $typeParam,
                                String key, boolean $typeParam1) {
        
        return org.belmezo.langlib.map.Remove.remove(strand, m, key);
    }
    
    public static void removeAll(Strand strand, MapValue m, boolean $typeParam) {
        
        org.belmezo.langlib.map.RemoveAll.removeAll(strand, m);
    }
    
    public static boolean hasKey(Strand strand, MapValue m, boolean $typeParam,
                                 String key, boolean $typeParam1) {
        
        return org.belmezo.langlib.map.HasKey.hasKey(strand, m, key);
    }
    
    public static ArrayValue keys(Strand strand, MapValue m, boolean $typeParam) {
        
        return org.belmezo.langlib.map.GetKeys.keys(strand, m);
    }
}
