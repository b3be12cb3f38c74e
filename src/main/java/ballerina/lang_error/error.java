/*
 * Provides the error operations reason, detail and stackTrace; each forwards the strand and
 * ErrorValue unchanged to the matching org.belmezo.langlib.error helper and returns that helper's
 * result.
 */
package ballerina.lang_error;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class error {

	public static java.lang.String reason(Strand strand, ErrorValue error, boolean dummy) {
		return org.belmezo.langlib.error.Reason.reason(strand, error);
	}

	public static MapValue detail(Strand strand, ErrorValue error, boolean dummy) {
		return org.belmezo.langlib.error.Detail.detail(strand, error);
	}

	public static ObjectValue stackTrace(Strand strand, ErrorValue error, boolean dummy) {
		return org.belmezo.langlib.error.StackTrace.stackTrace(strand, error);
	}

}
