/*
 * Forwards lang.stream publish and subscribe calls to the langlib Publish and Subscribe
 * implementations.
 */
package ballerina.lang_stream;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.StreamValue;
import org.belmezo.langlib.stream.Publish;
import org.belmezo.langlib.stream.Subscribe;

/**
 * Extern functions lang.stream:publish and lang.stream:subscribe.
 *
 */

public class stream {
    
        /**
         * The two provided flags are accepted but not forwarded; only the strand, stream and event
         * are passed on.
         */
        public static void publish(Strand strand, StreamValue subject, boolean subjectProvided, Object event, boolean eventProvided) {
            Publish.publish(strand, subject, event);
        }
    

        /**
         * As with publish, only the strand, stream and callback reach Subscribe.
         */
        public static void subscribe(Strand strand, StreamValue subject, boolean subjectProvided, FPValue callback, boolean callbackProvided) {
            Subscribe.subscribe(strand, subject, callback);
        }
    
}
