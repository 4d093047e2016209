/*
 * Base of every platform response model: Jackson reads and writes it polymorphically, with the
 * concrete class picked by a logical type name, and each subclass adds its own fields on top of
 * the version and messages kept here. The payload is wrapped in an object whose single key is the
 * type name. The type information is declared on this base, so every subclass inherits it, and
 * JSON bound directly to a subclass must also come in the wrapped form.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.Messages;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Generic REST response model JSON data Object
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT, property = "type")
@JsonSubTypes({
        // Each name is the wrapper key and equals the simple class name. For
        // {"PlatformLogoutResponse": {"Messages": {...}, "SessionData": {...}}}, Jackson takes the
        // single outer key, finds it in this list and binds the inner object to
        // PlatformLogoutResponse. A response class left out of this list has no registered name,
        // so a wrapper key naming it cannot be resolved and, by default, deserialization fails
        // with an invalid type id error. Every new response type therefore needs an entry here.
        @JsonSubTypes.Type(name = "PlatformInstallationTokenResponse", value = PlatformInstallationTokenResponse.class),
        @JsonSubTypes.Type(name = "PlatformMobileAppVersionResponse", value = PlatformMobileAppVersionResponse.class),
        @JsonSubTypes.Type(name = "PlatformNewsletterRegistrationResponse", value = PlatformNewsletterRegistrationResponse.class),
        @JsonSubTypes.Type(name = "PlatformPushMessageSubscriptionResponse", value = PlatformPushMessageSubscriptionResponse.class),
        @JsonSubTypes.Type(name = "PlatformRemoveTicketFromAppResponse", value = PlatformRemoveTicketFromAppResponse.class),
        @JsonSubTypes.Type(name = "PlatformTicketDetailsWithWinNotificationSubscriptionResponse", value = PlatformTicketDetailsWithWinNotificationSubscriptionResponse.class),
        @JsonSubTypes.Type(name = "PlatformLottoInitResponse", value = PlatformLottoInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformLottoSystemInitResponse", value = PlatformLottoSystemInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformEuromillionInitResponse", value = PlatformEuromillionInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformEuromillionSystemInitResponse", value = PlatformEuromillionSystemInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetAllTicketsResponse", value = PlatformGetAllTicketsResponse.class),
        @JsonSubTypes.Type(name = "PlatformGenerateFreeBetslipResponse", value = PlatformGenerateFreeBetslipResponse.class),
        @JsonSubTypes.Type(name = "PlatformDeleteBetslipResponse", value = PlatformDeleteBetslipResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetNewsletterStatusResponse", value = PlatformGetNewsletterStatusResponse.class),
        @JsonSubTypes.Type(name = "PlatformStoreFavoriteGamesResponse", value = PlatformStoreFavoriteGamesResponse.class),
        @JsonSubTypes.Type(name = "PlatformAppMessagesResponse", value = PlatformAppMessagesResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerOptoutResponse", value = PlatformCustomerOptoutResponse.class),
        @JsonSubTypes.Type(name = "PlatformLoginResponse", value = PlatformLoginResponse.class),
        @JsonSubTypes.Type(name = "PlatformLogoutResponse", value = PlatformLogoutResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerDataResponse", value = PlatformCustomerDataResponse.class),
        @JsonSubTypes.Type(name = "PlatformPromotionViewResponse", value = PlatformPromotionViewResponse.class),
        @JsonSubTypes.Type(name = "PlatformAddCustomerFavoriteGameResponse", value = PlatformAddCustomerFavoriteGameResponse.class),
        @JsonSubTypes.Type(name = "PlatformDeleteCustomerFavoriteGameResponse", value = PlatformDeleteCustomerFavoriteGameResponse.class),
        @JsonSubTypes.Type(name = "PlatformGamesResponse", value = PlatformGamesResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetAllFreeBetslipsResponse", value = PlatformGetAllFreeBetslipsResponse.class),
        @JsonSubTypes.Type(name = "PlatformTeaserResponse", value = PlatformTeaserResponse.class),
        @JsonSubTypes.Type(name = "PlatformPlayTicketResponse", value = PlatformPlayTicketResponse.class),
        @JsonSubTypes.Type(name = "PlatformSettingsResponse", value = PlatformSettingsResponse.class),

        @JsonSubTypes.Type(name = "PlatformCreatePayOutBarcodeResponse", value = PlatformCreatePayOutBarcodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetRecoveryCodeResponse", value = PlatformGetRecoveryCodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformPursePayInResponse", value = PlatformPursePayInResponse.class),
        @JsonSubTypes.Type(name = "PlatformPurseInfoResponse", value = PlatformPurseInfoResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreatePayInBarcodeResponse", value = PlatformCreatePayInBarcodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformRecoveryResponse", value = PlatformRecoveryResponse.class),
        @JsonSubTypes.Type(name = "PlatformDeactivatePurseResponse", value = PlatformDeactivatePurseResponse.class),
        @JsonSubTypes.Type(name = "PlatformCheckScratchTicketResponse", value = PlatformCheckScratchTicketResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreateDonationVoucherResponse", value = PlatformCreateDonationVoucherResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreateInstantVoucherResponse", value = PlatformCreateInstantVoucherResponse.class),
        @JsonSubTypes.Type(name = "PlatformGenerateSecurityKeysResponse", value = PlatformGenerateSecurityKeysResponse.class)

})
public class RestResponse {

    // There is no JsonProperty here, so the JSON key is the field name, version, in lower case,
    // unlike the capitalised keys around it.
    public String version;

    // Every response inherits this messages block, read from the capitalised key Messages.
    @JsonProperty("Messages")
    public Messages messages;

}
