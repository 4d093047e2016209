/*
 * Base of the request bodies sent to the platform service: each request class extends it directly
 * or through an intermediate class and inherits the app id, version, front-end, request id and app
 * version fields. Jackson writes every instance wrapped in an object keyed by its registered
 * subtype name and leaves out null fields. The constructor fills appId, and because every subclass
 * constructor implicitly calls it first, each request starts with that value before its own fields
 * are set.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.Config;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * NON_NULL drops null references such as an unset version, token or list, but primitive fields
 * (requestId, counts, flags) are always written, as 0 or false when unset. WRAPPER_OBJECT writes,
 * for example, a login request as {"PlatformLoginRequest": {"appId": ..., "userName": ...}}, where
 * the outer key is the name registered below. Jackson also applies these class annotations to the
 * subclasses.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        include = JsonTypeInfo.As.WRAPPER_OBJECT)
@JsonSubTypes({
        // Each registered name equals the class's simple name. On reading, the wrapper key is
        // looked up among these names to choose the class to build, so a request type that must be
        // read back from JSON needs an entry in this list.
        @JsonSubTypes.Type(name = "PlatformAppMessagesRequest", value = PlatformAppMessagesRequest.class),
        @JsonSubTypes.Type(name = "PlatformInstallationTokenRequest", value = PlatformInstallationTokenRequest.class),
        @JsonSubTypes.Type(name = "PlatformMobileAppVersionRequest", value = PlatformMobileAppVersionRequest.class),
        @JsonSubTypes.Type(name = "PlatformNewsletterRegistrationRequest", value = PlatformNewsletterRegistrationRequest.class),
        @JsonSubTypes.Type(name = "PlatformPushMessageSubscriptionRequest", value = PlatformPushMessageSubscriptionRequest.class),
        @JsonSubTypes.Type(name = "PlatformRemoveTicketFromAppRequest", value = PlatformRemoveTicketFromAppRequest.class),
        @JsonSubTypes.Type(name = "PlatformTicketDetailsWithWinNotificationSubscriptionRequest", value = PlatformTicketDetailsWithWinNotificationSubscriptionRequest.class),

        @JsonSubTypes.Type(name = "PlatformLottoInitRequest", value = PlatformLottoInitRequest.class),
        @JsonSubTypes.Type(name = "PlatformLottoSystemInitRequest", value = PlatformLottoSystemInitRequest.class),
        @JsonSubTypes.Type(name = "PlatformEuromillionInitRequest", value = PlatformEuromillionInitRequest.class),
        @JsonSubTypes.Type(name = "PlatformEuromillionSystemInitRequest", value = PlatformEuromillionSystemInitRequest.class),

        @JsonSubTypes.Type(name = "PlatformCreateLottoBetslipRequest", value = PlatformCreateLottoBetslipRequest.class),
        @JsonSubTypes.Type(name = "PlatformCreateLottoSystemBetslipRequest", value = PlatformCreateLottoSystemBetslipRequest.class),
        @JsonSubTypes.Type(name = "PlatformCreateEuromillionBetslipRequest", value = PlatformCreateEuromillionBetslipRequest.class),

        @JsonSubTypes.Type(name = "PlatformGetAllTicketsRequest", value = PlatformGetAllTicketsRequest.class),
        @JsonSubTypes.Type(name = "PlatformCreateBetslipForReplayedTicketRequest", value = PlatformCreateBetslipForReplayedTicketRequest.class),
        @JsonSubTypes.Type(name = "PlatformGenerateFreeBetslipRequest", value = PlatformGenerateFreeBetslipRequest.class),
        @JsonSubTypes.Type(name = "PlatformDeleteBetslipRequest", value = PlatformDeleteBetslipRequest.class),
        @JsonSubTypes.Type(name = "PlatformGetNewsletterStatusRequest", value = PlatformGetNewsletterStatusRequest.class),
        @JsonSubTypes.Type(name = "PlatformCustomerOptoutRequest", value = PlatformCustomerOptoutRequest.class),
        @JsonSubTypes.Type(name = "PlatformStoreFavoriteGamesRequest", value = PlatformStoreFavoriteGamesRequest.class),

        @JsonSubTypes.Type(name = "PlatformLoginRequest", value = PlatformLoginRequest.class),
        @JsonSubTypes.Type(name = "PlatformLogoutRequest", value = PlatformLogoutRequest.class),
        @JsonSubTypes.Type(name = "PlatformCustomerDataRequest", value = PlatformCustomerDataRequest.class),
        @JsonSubTypes.Type(name = "PlatformPromotionViewRequest", value = PlatformPromotionViewRequest.class),
        @JsonSubTypes.Type(name = "PlatformGamesRequest", value = PlatformGamesRequest.class),
        @JsonSubTypes.Type(name = "PlatformDeleteCustomerFavoriteGameRequest", value = PlatformDeleteCustomerFavoriteGameRequest.class),
        @JsonSubTypes.Type(name = "PlatformAddCustomerFavoriteGameRequest", value = PlatformAddCustomerFavoriteGameRequest.class),
        @JsonSubTypes.Type(name = "PlatformGetAllFreeBetslipsRequest", value = PlatformGetAllFreeBetslipsRequest.class),
        @JsonSubTypes.Type(name = "PlatformTeaserRequest", value = PlatformTeaserRequest.class),
        @JsonSubTypes.Type(name = "PlatformPlayTicketRequest", value = PlatformPlayTicketRequest.class),
        @JsonSubTypes.Type(name = "PlatformSettingsRequest", value = PlatformSettingsRequest.class),

        @JsonSubTypes.Type(name = "PlatformCreatePayOutBarcodeRequest", value = PlatformCreatePayOutBarcodeRequest.class),
        @JsonSubTypes.Type(name = "PlatformGetRecoveryCodeRequest", value = PlatformGetRecoveryCodeRequest.class),
        @JsonSubTypes.Type(name = "PlatformPursePayInRequest", value = PlatformPursePayInRequest.class),
        @JsonSubTypes.Type(name = "PlatformPurseInfoRequest", value = PlatformPurseInfoRequest.class),
        @JsonSubTypes.Type(name = "PlatformCreatePayInBarcodeRequest", value = PlatformCreatePayInBarcodeRequest.class),
        @JsonSubTypes.Type(name = "PlatformRecoveryRequest", value = PlatformRecoveryRequest.class),
        @JsonSubTypes.Type(name = "PlatformTicketsOverviewRequest", value = PlatformTicketsOverviewRequest.class),
        @JsonSubTypes.Type(name = "PlatformDeactivatePurseRequest", value = PlatformDeactivatePurseRequest.class),

        @JsonSubTypes.Type(name = "PlatformCheckScratchTicketRequest", value = PlatformCheckScratchTicketRequest.class),
        @JsonSubTypes.Type(name = "PlatformCreateDonationVoucherRequest", value = PlatformCreateDonationVoucherRequest.class),
        @JsonSubTypes.Type(name = "PlatformCreateInstantVoucherRequest", value = PlatformCreateInstantVoucherRequest.class),
        @JsonSubTypes.Type(name = "PlatformGenerateSecurityKeysRequest", value = PlatformGenerateSecurityKeysRequest.class)
})
public class RestRequest {
    // @NotNull here is a JetBrains static-analysis annotation and is not enforced at runtime; the
    // value comes from the constructor unless it is reassigned later.
    @NotNull
    public String appId;
    public String version;
    public String gameFrontEnd;
    // A primitive long, so NON_NULL never drops it; it is sent as 0 unless assigned.
    public long requestId;
    public String appVersion;

    // Runs before any subclass constructor body, so PlatformMobileAppVersionRequest, for example,
    // gets appId here and only then sets platform. Jackson also calls this no-argument constructor
    // when reading a request, so a JSON body without appId keeps the value from Config.getAppId().
    public RestRequest() {
        appId = Config.getAppId();
    }
}
