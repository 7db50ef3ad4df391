/*
 * Checks the SDK's answers to a game's queries against a started MainActivity. It covers the goods
 * catalog and single-goods lookups, the operator code taken from the SIM's operator number, and
 * the login types. It also checks that the more-games call ends in the channel service's log
 * rather than in a page.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.qualatec.test.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * What a game asks the SDK: the goods catalog and one goods, the SIM's operator, the login
 * types and the channel's more-games page.
 */
@RunWith(RobolectricTestRunner.class)
public class GameQueriesTest {

	@Test
	public void catalogAndGoodsLookupGiveTheShippedGoodsWithItsPrice() {
		// The lookups below run only after a full activity start. The catalog checked is the one
		// the app ships.
		Robolectric.buildActivity(MainActivity.class).setup();
		String goods = "{\"goodsId\":\"14010001\",\"goodsName\":\"100 coins\",\"price\":\"2\"}";
		assertEquals("[" + goods + "]", MobilePayerImpl.loadCatalog());
		assertEquals(goods, MobilePayerImpl.getGoodsFromGoodsId("14010001"));
		// An id that is not in the catalog gives null, not an empty object.
		assertNull(MobilePayerImpl.getGoodsFromGoodsId("99990000"));
		// A null id also gives null and does not throw.
		assertNull(MobilePayerImpl.getGoodById(null));
	}

	@Test
	public void operatorCodeNamesTheSimsOperator() {
		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) a.getSystemService(Activity.TELEPHONY_SERVICE));
		// Each setSimOperator call replaces the number on the same shadow, so the four checks run
		// in order against one activity.
		sim.setSimOperator("46011");
		assertEquals("CHINATELECOM", MobilePayerImpl.getOperatorCode(a));
		sim.setSimOperator("46007");
		assertEquals("CHINAMOBILE", MobilePayerImpl.getOperatorCode(a));
		sim.setSimOperator("46001");
		assertEquals("CHINAUNICOM", MobilePayerImpl.getOperatorCode(a));
		// A number outside the three mapped here gives no operator code.
		sim.setSimOperator("310260");
		assertNull(MobilePayerImpl.getOperatorCode(a));
	}

	@Test
	public void loginTypesAndMoreGamesFollowTheShippedTelecomChannel() {
		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// One login type is offered, and its code is 101, the same code TwServerCallsTest passes
		// to doLoginWithoutUI.
		assertEquals(1, MobilePayerImpl.getLoginType().size());
		assertEquals(101, MobilePayerImpl.getLoginType().get(0).getLoginType());
		MobilePayerImpl.viewMoreGames(a);
		boolean reached = false;
		// The result is seen only through the log: the channel service writes under the tag
		// ChannelService, and |= keeps true once any entry matches.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelService")) {
			reached |= item.msg.equals("CTCC has no more-games page here");
		}
		assertTrue(reached);
	}
}
