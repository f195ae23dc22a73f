// Stand-in for the messaging engine's constants (not the maker's code): sync-reply mode names by
// index; mode 1 ("none") expects no synchronous reply.
package kr.co.bizframe.mxs.ebms;

public class EbConstants {

	public static final int SYNC_REPLY_NONE = 1;
	public static final int SYNC_REPLY_SIGNALS_AND_RESPONSE = 4;

	public static String[] _dcMcSyncReplyModeString = { "mshSignalsOnly", "none", "signalsOnly", "responseOnly",
			"signalsAndResponse" };
}
