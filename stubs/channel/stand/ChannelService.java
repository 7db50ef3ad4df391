// Stand-in for the channel SDKs behind the pay adapters of com.qualatec.securitypay that no file
// names (the operators' billing, the pay wallets, the app stores' sign-in and billing): one plain
// billing, sign-in and exit service, not rebuilt. Every answer comes on the main thread through
// the listener handed in. A payment answers FAILED (unpaid) unless a test's own call set
// setPaid(true); a login answers FAILED (not signed in) unless a test's own call named an account
// (signIn). Exit asks the user in a dialog: "Exit" answers OK, "Cancel" answers CANCELLED.
package channel.stand;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class ChannelService {
	/** paid, signed in, exit confirmed */
	public static final int OK = 0;
	/** unpaid, not signed in */
	public static final int FAILED = 1;
	/** the user cancelled */
	public static final int CANCELLED = 2;

	public interface Listener {
		/** data: the order paid, or the user id signed in; null otherwise */
		void onAnswer(int answer, String data);
	}

	private static final String TAG = "ChannelService";
	private static final Set<String> started = new HashSet<String>();
	private static boolean paid;
	private static String account;

	private ChannelService() {
	}

	/** A test's own call: the next payments are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** A test's own call: the user id a login signs in with, or null for no account. */
	public static void signIn(String userId) {
		account = userId;
	}

	/** Starts the channel's service for this app; true once it runs. */
	public static boolean init(Context context, String channel) {
		started.add(channel);
		Log.i(TAG, channel + " started");
		return true;
	}

	/** order: what the channel bills, its charge code or the game's order number */
	public static void pay(Context context, String channel, String order, final Listener listener) {
		final boolean isPaid = paid;
		final String code = order;
		Log.i(TAG, channel + " pay " + order);
		post(new Runnable() {
			public void run() {
				listener.onAnswer(isPaid ? OK : FAILED, isPaid ? code : null);
			}
		});
	}

	public static void login(Context context, String channel, final Listener listener) {
		final String user = account;
		post(new Runnable() {
			public void run() {
				listener.onAnswer(user != null ? OK : FAILED, user);
			}
		});
	}

	public static void exit(final Activity activity, String channel, final Listener listener) {
		post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Exit the game?").setCancelable(false)
						.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onAnswer(OK, null);
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onAnswer(CANCELLED, null);
							}
						}).show();
			}
		});
	}

	/** The channel's more-games page: the stand-in has none to show. */
	public static void moreGames(Context context, String channel) {
		Log.i(TAG, channel + " has no more-games page here");
	}

	/** Whether the channel leaves the game's music on: it does here. */
	public static boolean musicEnabled(String channel) {
		return true;
	}

	/** Tells the channel's service the game's activity state (resume, pause, ...). */
	public static void activityState(Context context, String channel, String state) {
		Log.d(TAG, channel + " " + state + (started.contains(channel) ? "" : " (not started)"));
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
