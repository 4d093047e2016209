/*
 * Declares the Retrofit API for the platform endpoint. Each method POSTs its request object as the
 * body to the same path from Config.Endpoints, with a JSON content type, and returns an RxJava
 * Observable of a typed response. Path, verb and headers are the same across methods, so only the
 * request class marks the operation, and the response class decides how the reply is read.
 * Retrofit builds the implementation from this interface, and a call adapter for Observable must
 * be registered; with the RxJava 2 adapter the request goes out on subscription, not when the
 * method is called.
 */
package com.peldelio.lotterysupportlibrary.platformservice;

import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformAddCustomerFavoriteGameRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformAppMessagesRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateBetslipForReplayedTicketRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateEuromillionBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateEuromillionSystemBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoSystemBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerDataRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerOptoutRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformDeleteBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformDeleteCustomerFavoriteGameRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEuromillionInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEuromillionSystemInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGamesRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGenerateFreeBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAllTicketsRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetNewsletterStatusRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformInstallationTokenRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLoginRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLogoutRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLottoInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLottoSystemInitRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformMobileAppVersionRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformNewsletterRegistrationRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPromotionViewRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPushMessageSubscriptionRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRemoveTicketFromAppRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformStoreFavoriteGamesRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformTeaserRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformTicketDetailsWithWinNotificationSubscriptionRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformAddCustomerFavoriteGameResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformAppMessagesResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateBetslipResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerDataResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerOptoutResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeleteBetslipResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeleteCustomerFavoriteGameResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGamesResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGenerateFreeBetslipResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetAllTicketsResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetNewsletterStatusResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLoginResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLogoutResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformMobileAppVersionResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformNewsletterRegistrationResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPromotionViewResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPushMessageSubscriptionResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveTicketFromAppResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreFavoriteGamesResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTeaserResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketDetailsWithWinNotificationSubscriptionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PlatformService {
	
	/**
	 * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
	 * the base URL, and the fixed query string goes with every call.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformGamesResponse> getPlatformGames(@Body PlatformGamesRequest request);
	
	/**
	 * Setup data for the plain Lotto flow; the System variant below uses its own request and
	 * response classes, so the two cannot be swapped.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformLottoInitResponse> getLottoInitilizationData(@Body PlatformLottoInitRequest request);
	
	/**
	 * Body types are fixed per method, so passing a PlatformLottoInitRequest here does not
	 * compile.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformLottoSystemInitResponse> getLottoSystemInitilizationData(@Body PlatformLottoSystemInitRequest request);
	
	/**
	 * Setup call for the Euromillion flow; its response class differs from the Lotto ones, so one
	 * handler cannot serve both by type.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformEuromillionInitResponse> getEuromillionInitilizationData(@Body PlatformEuromillionInitRequest request);
	
	/**
	 * Each of the four init methods returns its own response type.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformEuromillionSystemInitResponse> getEuromillionSystemInitilizationData(@Body PlatformEuromillionSystemInitRequest request);
	
	/**
	 * The parsed reply arrives through onNext; network and conversion failures arrive through
	 * onError rather than being thrown from this call.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformLoginResponse> login(@Body PlatformLoginRequest request);
	
	/**
	 * Shares the endpoint with login; nothing here touches client-side state, which is left to the
	 * response handler.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformLogoutResponse> logout(@Body PlatformLogoutRequest request);
	
	/**
	 * This method and the next four all emit PlatformCreateBetslipResponse, so one response
	 * handler can serve every betslip-creating call.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCreateBetslipResponse> createLottoBetslip(@Body PlatformCreateLottoBetslipRequest request);
	
	/**
	 * Same response class as the plain Lotto call; only the request body differs.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCreateBetslipResponse> createLottoSystemBetslip(@Body PlatformCreateLottoSystemBetslipRequest request);

	/**
	 * Takes its own request class but yields the shared betslip response.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCreateBetslipResponse> createBetslipForReplayedTicket(@Body PlatformCreateBetslipForReplayedTicketRequest request);
	
	/**
	 * Same response class as the Lotto creation calls.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCreateBetslipResponse> createEuromillionBetslip(@Body PlatformCreateEuromillionBetslipRequest request);
	
	/**
	 * Last of the five calls that share PlatformCreateBetslipResponse.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCreateBetslipResponse> createEuromillionSystemBetslip(@Body PlatformCreateEuromillionSystemBetslipRequest request);
	
	/**
	 * Deletion has its own response class, so code that handles creation and deletion needs two
	 * handlers.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformDeleteBetslipResponse> deleteBetslip(@Body PlatformDeleteBetslipRequest request);
	
	/**
	 * Emits a dedicated response class, not the shared betslip one, so its result does not take
	 * the creation path.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformGenerateFreeBetslipResponse> generateFreeBetslip(@Body PlatformGenerateFreeBetslipRequest request);
	
	/**
	 * The method name and the request class use different wording (optOut, CustomerOptout), so
	 * search by both when tracing usages.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCustomerOptoutResponse> optOut(@Body PlatformCustomerOptoutRequest request);
	
	/**
	 * Parsed into PlatformPromotionViewResponse; the Observable emits that one reply and
	 * completes, or errors.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformPromotionViewResponse> getPlatfromPromotionView(@Body PlatformPromotionViewRequest request);

	/**
	 * The reply is parsed into PlatformGetAllTicketsResponse, whatever the method name says.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformGetAllTicketsResponse> getAllTicketStatuses(@Body PlatformGetAllTicketsRequest request);

	/**
	 * Uses the WithWinNotificationSubscription request and response pair under a shorter method
	 * name.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformTicketDetailsWithWinNotificationSubscriptionResponse> getTicketDetails(@Body PlatformTicketDetailsWithWinNotificationSubscriptionRequest request);

	/**
	 * The reply is typed as PlatformInstallationTokenResponse.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformInstallationTokenResponse> registerInstallation(@Body PlatformInstallationTokenRequest request);

	/**
	 * Sends a PlatformCustomerDataRequest and parses the reply into PlatformCustomerDataResponse.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformCustomerDataResponse> getCustomerData(@Body PlatformCustomerDataRequest request);

	/**
	 * Typed with the MobileAppVersion pair, so look for those class names when changing this
	 * payload.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformMobileAppVersionResponse> getUpdateInfo(@Body PlatformMobileAppVersionRequest request);

	/**
	 * Registration and the status lookup further down use separate, unrelated response classes.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformNewsletterRegistrationResponse> registerNewsLetter(@Body PlatformNewsletterRegistrationRequest request);

	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformPushMessageSubscriptionResponse> subscribePush(@Body PlatformPushMessageSubscriptionRequest platformPushMessageSubscriptionRequest);

	/**
	 * The header is spelled "Content-type" here; HTTP header names are case-insensitive, so it
	 * means the same as on the other methods.
	 */
	@Headers({"Content-type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformTeaserResponse> getTeaser(@Body PlatformTeaserRequest platformTeaserRequest);


	/**
	 * Reads the newsletter state through its own request and response pair.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	public Observable<PlatformGetNewsletterStatusResponse> getNewsletterStatus(@Body PlatformGetNewsletterStatusRequest request);

	/**
	 * From here on the public modifier is left out, which changes nothing, since interface methods
	 * are implicitly public.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	Observable<PlatformAppMessagesResponse> getMessages(@Body PlatformAppMessagesRequest request);

	/**
	 * First of three favorite-related calls, each with its own request and response class.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	Observable<PlatformStoreFavoriteGamesResponse> updateFavoritesOnUEP(@Body PlatformStoreFavoriteGamesRequest request);

	/**
	 * Differs from the neighbouring favorite calls only in its body and response types at this
	 * level.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	Observable<PlatformAddCustomerFavoriteGameResponse> addCustomerFavorite(@Body PlatformAddCustomerFavoriteGameRequest request);

	/**
	 * Parsed into PlatformDeleteCustomerFavoriteGameResponse.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	Observable<PlatformDeleteCustomerFavoriteGameResponse> removeCustomerFavorite(@Body PlatformDeleteCustomerFavoriteGameRequest request);

	/**
	 * Typed with the RemoveTicketFromApp pair, separate from deleteBetslip.
	 */
	@Headers({"Content-Type: application/json"})
	@POST(Config.Endpoints.PLATFORMSERVICE)
	Observable<PlatformRemoveTicketFromAppResponse> removeTicketFromApp(@Body PlatformRemoveTicketFromAppRequest request);
}
