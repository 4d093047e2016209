/*
 * Calls the app's Retrofit services, built by ApiModule, against StandInServer and checks both the
 * answers and the server-side effects, using StandInServer.balance and StandInServer.tickets. Each
 * test resets the server and clears the session in LottoShakerApplication first, so balances,
 * tickets and opt-outs start from the same data. The platform tests cover login, customer data,
 * opt-out and logout. Another test covers update info with the APK download, lottery data,
 * banners, category cards and JSON pages. The GCP3 and GCP2 tests cover Lotto and EuroMillions
 * init and moves, including rejected tickets, missing funds and a closed draw. The helper login()
 * returns the first platform answer and also stores the session in LottoShakerApplication.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.fensadex.shaker.di.ApiModule;

import com.peldelio.lotterysupportlibrary.common.GameRule;
import com.peldelio.lotterysupportlibrary.common.SystemTip;
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Service;
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Writer;
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Service;
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Writer;
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoTip;
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Draw;
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest;
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceResponse;
import com.peldelio.lotterysupportlibrary.lotterydataservice.extensions.DrawKt;
import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;
import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerDataRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerOptoutRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLoginRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLogoutRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformMobileAppVersionRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLoginResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformMobileAppVersionResponse;
import com.peldelio.lotterysupportlibrary.shakerappservice.AppService;
import com.peldelio.lotterysupportlibrary.util.gcp.GameRuleUnifierKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The stand-in server (stubs/server) answers the app's own Retrofit services, built by ApiModule with
 * their URLs unchanged, under Robolectric (Conscrypt installed). A plain Application: these calls need
 * an Android host, not the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInServerTest {

    /**
     * JUnit 4 makes a new instance per test method, so each test gets freshly built services.
     */
    private final ApiModule api = new ApiModule();
    private final PlatformService platform = api.providePlatformService();
    private final GCP3Service gcp3 = api.provideGCP3Service();
    private final GCP2Service gcp2 = api.provideGCP2Service();

    @Before
    public void startServer() {
        LottoShakerApplication.setUserAgent("StandInServerTest");
        // Clearing the session makes the calls before any login run logged out; a login stores its
        // session here, as the later comparison of session tokens shows.
        LottoShakerApplication.setSessionData(null);
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Blocks for the first answer; a wrong password still returns a response, carrying error
     * messages, not an error signal.
     */
    private PlatformLoginResponse login(String user, String password) {
        PlatformLoginRequest request = new PlatformLoginRequest();
        request.userName = user;
        request.password = password;
        return platform.login(request).blockingFirst();
    }

    @Test
    public void loginCustomerDataOptOutLogout() {
        // A wrong password yields the LOGIN_FAILED key and no customer data.
        PlatformLoginResponse wrong = login("max", "falsch");
        assertEquals("LOGIN_FAILED", wrong.messages.errorMessages.messageList.get(0).key);
        assertNull(wrong.customerData);

        PlatformLoginResponse erika = login("erika", "geheim");
        assertNull(erika.messages);
        assertEquals(2000, erika.customerData.balance);
        assertEquals("shaker://acceptPrivacyPolicy", erika.userInteractionOrder.getButtonLink());
        assertEquals(erika.sessionData.sessionToken, LottoShakerApplication.getSessionData().sessionToken);
        // The request carries no token of its own, yet returns erika's balance, because the
        // session from the login is used.
        assertEquals(2000, platform.getCustomerData(new PlatformCustomerDataRequest()).blockingFirst().customerData.balance);

        PlatformCustomerOptoutRequest optOut = new PlatformCustomerOptoutRequest();
        optOut.privacyPolicyAccepted = true;
        // After optOut with privacyPolicyAccepted, a fresh login comes back without the order.
        assertNotNull(platform.optOut(optOut).blockingFirst().messages.infoMessages);
        assertNull(login("erika", "geheim").userInteractionOrder);

        platform.logout(new PlatformLogoutRequest()).blockingFirst();
        // After logout the same request returns no customer data.
        assertNull(platform.getCustomerData(new PlatformCustomerDataRequest()).blockingFirst().customerData);
    }

    @Test
    public void updateInfoApkLotteryDataAndAppService() throws Exception {
        PlatformMobileAppVersionResponse update = platform.getUpdateInfo(new PlatformMobileAppVersionRequest()).blockingFirst();
        String apkUrl = null;
        // Takes the value of the appApkUrl parameter; if several match, the last one wins.
        for (MobileAppParameter p : update.mobileAppParameters) if (p.name.equals("appApkUrl")) apkUrl = p.value;
        assertTrue(api.provideInstallService().download(apkUrl).blockingSingle().body().bytes().length > 0);
        // setData replaces the served updateinfo.json, so the next getUpdateInfo returns this
        // version list with updatePriority "1".
        StandInServer.setData("updateinfo.json", "{\"MobileApp\":{\"MobileAppVersions\":[{\"versionNumber\":\"9.0\",\"updatePriority\":\"1\"}]}}");
        assertEquals("1", platform.getUpdateInfo(new PlatformMobileAppVersionRequest()).blockingFirst().mobileApp.mobileAppVersions.get(0).updatePriority);

        LotteryDataServiceResponse data = api.provideLotteryDataService().getGamesData(new LotteryDataServiceRequest("w2dPartner", 1, Arrays.asList("Lotto", "Euromillionen", "Joker", "LottoPlus")))
                .blockingFirst();
        // Four requested games come back as four; index 2 is read as the Joker, the third
        // requested name.
        assertEquals(4, data.getGames().size());
        Draw joker = data.getGames().get(2).getDraws().get(0);
        assertTrue(DrawKt.isOpen(joker));
        // The delta of 0 demands the jackpot amount be exactly 1.2.
        assertEquals(1.2, joker.getJackpots().getJackpots().get(0).getAmount(), 0);

        AppService app = api.providesAppService();
        // The "shaker" key yields four banners; the per-product key "lotto" yields banners whose
        // first product is "lotto".
        assertEquals(4, app.getBanners("shaker").blockingFirst().size());
        assertEquals("lotto", app.getBanners("lotto").blockingFirst().get(0).getProduct());
        assertTrue(app.getCategoryCards("Rubbellos").blockingFirst().get(0).getCards().length > 0);
        // Each named page must come back with content.
        for (String page : Arrays.asList("Datenschutz", "Impressum-shaker", "support")) {
            assertTrue(app.getJsonPage(page).blockingFirst().getContent().length > 0);
        }
    }

    @Test
    public void lottoInitAndMoves() {
        // Lotto normal allows 12 picks and its draw must still be open; the system variant offers
        // 9 systems.
        GameRule normal = GameRuleUnifierKt.extractGameRule(gcp3.initLotto().blockingFirst());
        assertEquals(12, normal.getMaxPicksCount());
        assertTrue(normal.getCurrentDrawClosingDate().isAfterNow());
        assertEquals(9, GameRuleUnifierKt.extractGameRule(gcp3.initLottoSystem().blockingFirst()).getSystems().size());

        // max's session token is passed explicitly to every move below.
        String token = login("max", "geheim").sessionData.sessionToken;
        String twoTips = GCP3Writer.INSTANCE.generateLottoNormalMoveXML(2, true, false, Collections.singletonList("123456"),
                Arrays.asList(new LottoTip(Arrays.asList(1, 2, 3, 4, 5, 6)), new LottoTip(Arrays.asList(7, 8, 9, 10, 11, 45))));
        assertEquals("GCP_LOTTERY_TICKET_SUBMITTED", gcp3.lottoNormalMove(twoTips, token).blockingFirst().getMessages().getPopUpMessages().get(0).getKey());
        // 2 tips over 2 draws at 1,20 and a Joker over 2 draws at 1,50
        assertEquals(5000 - 480 - 300, StandInServer.balance("max"));
        // The recorded ticket lists the tips in order and the same 780-cent total.
        assertEquals("max lotto: [1, 2, 3, 4, 5, 6] [7, 8, 9, 10, 11, 45], 2 Tipps, 2 Ziehungen, 1 Joker, 780 Cent", StandInServer.tickets().get(0));

        // A tip with the number 1 twice is rejected as an invalid ticket.
        String repeated = GCP3Writer.INSTANCE.generateLottoNormalMoveXML(1, false, false, Collections.<String>emptyList(),
                Collections.singletonList(new LottoTip(Arrays.asList(1, 1, 3, 4, 5, 6))));
        assertEquals("GCP_LOTTERY_INVALID_TICKET", gcp3.lottoNormalMove(repeated, token).blockingFirst().getMessages().getPopUpMessages().get(0).getKey());
        // After logout an empty token is refused with GCP_SESSION_INVALID.
        platform.logout(new PlatformLogoutRequest()).blockingFirst();
        assertEquals("GCP_SESSION_INVALID", gcp3.lottoNormalMove(twoTips, "").blockingFirst().getMessages().getPopUpMessages().get(0).getKey());

        String system = GCP3Writer.INSTANCE.generateLottoSystemMoveXML(1, false, false, Collections.<String>emptyList(),
                new SystemTip(new ArrayList<Integer>(), new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10))));
        // knapp's balance does not cover the 10-number system, so the move is refused for missing
        // funds.
        String poor = login("knapp", "geheim").sessionData.sessionToken;
        assertEquals("INSUFFICIENT_FUNDS", gcp3.lottoSystemMove(system, poor).blockingFirst().getMessages().getPopUpMessages().get(0).getKey());

        // Closing the lottosystem draw makes its init answer with a draw-not-active message
        // instead of game rules.
        StandInServer.closeDraw("lottosystem", true);
        assertEquals("GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS",
                gcp3.initLottoSystem().blockingFirst().getMessages().getPopUpMessages().get(0).getKey());
    }

    @Test
    public void euroMillionsInitAndMoves() {
        // EuroMillions normal allows 10 picks and the system variant offers 8 systems.
        assertEquals(10, GameRuleUnifierKt.extractGameRule(gcp2.initEuromillions().blockingFirst()).getMaxPicksCount());
        assertEquals(8, GameRuleUnifierKt.extractGameRule(gcp2.initEuromillionsSystem().blockingFirst()).getSystems().size());

        String token = login("max", "geheim").sessionData.sessionToken;
        // Five numbers from 1 to 50 and two stars from 1 to 12, with both range ends used, are
        // accepted.
        String normal = GCP2Writer.INSTANCE.generateEuromillionNormalMoveXML(1, Collections.<String>emptyList(), Collections.singletonList(
                new SystemTip(new ArrayList<>(Arrays.asList(1, 2, 3, 4, 50)), new ArrayList<>(Arrays.asList(1, 12)))));
        assertEquals("GCP_LOTTERY_TICKET_SUBMITTED", gcp2.euromillionNormalMove(normal, token).blockingFirst().getMessages().getPopUpMessages().get(0).getKey());
        // a system of 7 numbers and 3 stars: 21 x 3 tips at 2,50
        String system = GCP2Writer.INSTANCE.generateEuromillionSystemMoveXML(1, Collections.<String>emptyList(),
                new SystemTip(new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7)), new ArrayList<>(Arrays.asList(1, 2, 3))));
        assertEquals("INSUFFICIENT_FUNDS", gcp2.euromillionSystemMove(system, token).blockingFirst().getMessages().getPopUpMessages().get(0).getKey());
        // Only the normal tip was charged: 5000 - 250 = 4750 cents, so the refused system move
        // cost nothing.
        assertEquals(5000 - 250, StandInServer.balance("max"));
    }
}
