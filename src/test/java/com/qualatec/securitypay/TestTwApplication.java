package com.qualatec.securitypay;

/**
 * The app as the tests start it (Robolectric takes this "Test" class beside the manifest's
 * application): its TW server calls go to a closed port unless a test has pointed them at its own
 * server, so no test reaches the shipped sync url. The starts (src/examples) run TwApplication itself.
 */
public class TestTwApplication extends TwApplication {
	@Override
	public void onCreate() {
		// A url set earlier, such as TwServerTesting's own server, wins; only an unset property is
		// defaulted.
		if (System.getProperty("tw.server.url") == null) {
			System.setProperty("tw.server.url", "http://127.0.0.1:1/twpay");
		}
		// The property is set before super.onCreate, so calls made during start already see it.
		super.onCreate();
	}
}
