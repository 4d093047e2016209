/*
 * Builds the Retrofit services for the app and platform back ends and gives them to Dagger as
 * singletons, each on its own OkHttp client with the shared user-agent network interceptor. One
 * Jackson mapper, set up in init, backs every JSON converter, while the GCP services use their own
 * converters. The platform client reads each response for login session data and stores it in
 * LottoShakerApplication.sessionData. SessionCookieJar, shared by the platform and both GCP
 * clients, then writes that data into the session cookie on later requests. The cookie jar and the
 * download progress interceptor are also handed out, so other code gets the same instances.
 */
package at.fensadex.shaker.di

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.api.ConditionalUepSessionTokenInjectInterceptor
import at.fensadex.shaker.api.PlatformAppIdInjectInterceptor
import at.fensadex.shaker.api.interceptor.UserAgentInterceptor
import at.fensadex.shaker.api.services.InstallService
import at.fensadex.shaker.api.utils.DownloadProgressInterceptor
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2ConverterFactory
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Service
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3ConverterFactory
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Service
import com.peldelio.lotterysupportlibrary.lotterydataservice.LotteryDataService
import com.peldelio.lotterysupportlibrary.platformservice.Config
import com.peldelio.lotterysupportlibrary.platformservice.PlatformService
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLoginResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse
import com.peldelio.lotterysupportlibrary.shakerappservice.AppService
import com.peldelio.lotterysupportlibrary.util.jackson.module.ISO8601DateTimeModule
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Singleton
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import timber.log.Timber

@Module
class ApiModule {

    /**
     * A single instance runs as a network interceptor on each client built here, so its intercept
     * may run on many threads at once.
     */
    private val userAgentInterceptor: UserAgentInterceptor = UserAgentInterceptor()
    /**
     * All JSON converters except the GCP ones use it, and the platform interceptor parses
     * responses with it directly.
     */
    private val mapper: ObjectMapper = ObjectMapper()
    /**
     * Shared by the platform, GCP2 and GCP3 clients, so a cookie stored from one client's response
     * is sent on the others' requests when it matches their URL.
     */
    private val cookieJar = SessionCookieJar()
    /**
     * Registered on the install client and returned by provideDownloadProgressInterceptor, so
     * whoever injects it holds the instance that sits in that client.
     */
    private val downloadProgressInterceptor: DownloadProgressInterceptor =
        DownloadProgressInterceptor()

    init {
        // Jackson reads and writes fields directly, whatever their visibility, and ignores getters
        // and setters, so a property is mapped by its field name.
        mapper.visibilityChecker = mapper.visibilityChecker
            .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
            .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
            .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
        // Dates go through ISO8601DateTimeModule, KotlinModule lets Jackson use Kotlin
        // constructors and nullability, and unknown JSON properties are skipped instead of failing
        // the parse.
        mapper.registerModule(ISO8601DateTimeModule())
        mapper.registerModule(KotlinModule())
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    @Provides
    @Singleton
    fun providesAppService(): AppService {
        val builder = Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl("https://app.service.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))

        // Network interceptors run on each request actually sent over the wire, redirects
        // included, so every hop carries the user agent.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        // Retrofit keeps the last client it was given, so this client, with the user-agent
        // interceptor, is the one the service uses.
        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(AppService::class.java)
    }

    @Provides
    @Singleton
    fun providesGluecksboteAppService(): com.peldelio.lotterysupportlibrary.gluecksboteappservice.AppService {
        val builder = Retrofit.Builder()
            .baseUrl("https://app.service.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(
            com.peldelio.lotterysupportlibrary.gluecksboteappservice.AppService::class.java
        )
    }

    @Provides
    @Singleton
    fun providePlatformService(): PlatformService {
        // Sets the library-wide app id when this singleton is first requested, before any call can
        // go through the service.
        Config.setAppId("YOUR_APP_ID")
        val builder = Retrofit.Builder()
            .baseUrl("https://www.platform.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.cookieJar(cookieJar)
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back, so the session-reading interceptor below sees each response before these two do.
        clientBuilder.addInterceptor(ConditionalUepSessionTokenInjectInterceptor())
        clientBuilder.addInterceptor(PlatformAppIdInjectInterceptor())
        // Reads the body to pick up session data from login responses, then rebuilds the consumed body
        clientBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                var response: Response
                // Only the response is handled after this point; the request goes out unchanged.
                val originalResponse = chain.proceed(chain.request())
                var responseText: String? = null
                var mediaType: MediaType? = null

                try {
                    val body = originalResponse.body()
                    if (body != null) {
                        mediaType = body.contentType()
                        // string() reads the whole body into memory and closes it, so a new body
                        // must be built from responseText before returning.
                        responseText = body.string()
                    }

                    // The is-check below matches only when the RestResponse mapping yields the
                    // PlatformLoginResponse subtype for this JSON; any other parsed answer is
                    // logged and passed on.
                    val restResponse = mapper.readValue(responseText, RestResponse::class.java)
                    Timber.d("RestResponse: %s", restResponse)
                    if (restResponse is PlatformLoginResponse) {
                        Timber.d(
                            "Setting SessionData: %s",
                            restResponse.sessionData.sessionTokenName
                        )
                        // Stored app-wide. SessionCookieJar.loadForRequest reads it and sends
                        // sessionData.sessionCookie as the value of the cookie named
                        // sessionCookieName on later platform and GCP requests; a later login
                        // replaces it.
                        LottoShakerApplication.sessionData = restResponse.sessionData
                    }
                    // The rebuilt body keeps the original media type; if that has no charset,
                    // OkHttp encodes the text as UTF-8.
                    response = originalResponse.newBuilder()
                        .body(
                            ResponseBody.create(mediaType, responseText)
                        )
                        .build()
                } catch (e: SocketTimeoutException) {
                    // The body was not read in time: the caller gets the timeout, not an empty answer
                    throw e
                } catch (e: JsonProcessingException) {
                    // Not a platform answer that the mapper reads (e.g. an empty body): it goes on as it came
                    response = originalResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, responseText))
                        .build()
                }

                // response is set on both paths that reach here; any other exception, other
                // IOExceptions included, leaves the method and fails the call.
                return response
            }
        })
        // Added to the network chain, so it runs after all three application interceptors above.
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(PlatformService::class.java)
    }

    /**
     * Same host as the platform service but with no cookie jar and none of the session
     * interceptors, so its requests carry no session cookie.
     */
    @Provides
    @Singleton
    fun provideLotteryDataService(): LotteryDataService {
        val builder = Retrofit.Builder()
            .baseUrl("https://www.platform.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(LotteryDataService::class.java)
    }

    /**
     * Uses GCP2ConverterFactory instead of the Jackson mapper. It shares the cookie jar but not
     * the session-reading interceptor, so its session cookie value comes from a login seen by the
     * platform client.
     */
    @Provides
    @Singleton
    fun provideGCP2Service(): GCP2Service {
        val builder = Retrofit.Builder()
            .baseUrl("https://www.platform.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GCP2ConverterFactory.create())

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.cookieJar(cookieJar)
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(GCP2Service::class.java)
    }

    /**
     * Set up like the GCP2 client, with the GCP3 converter.
     */
    @Provides
    @Singleton
    fun provideGCP3Service(): GCP3Service {
        val builder = Retrofit.Builder()
            .baseUrl("https://www.platform.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GCP3ConverterFactory.create())

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.cookieJar(cookieJar)
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(GCP3Service::class.java)
    }

    @Provides
    @Singleton
    fun provideInstallService(): InstallService {
        val builder = Retrofit.Builder()
            .baseUrl("https://app.service.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))

        val clientBuilder = OkHttpClient.Builder()
        // The interceptor stays on clientBuilder, so the client built below carries it as an
        // application interceptor next to the user-agent network interceptor.
        clientBuilder.addInterceptor(downloadProgressInterceptor).build()
        clientBuilder.networkInterceptors()
            .add(userAgentInterceptor)

        val retrofit = builder
            .client(clientBuilder.build())
            .build()
        return retrofit.create(InstallService::class.java)
    }

    /**
     * Not scoped, but Dagger keeps one module instance per component, so each call returns the
     * same field that sits on the install client.
     */
    @Provides
    fun provideDownloadProgressInterceptor(): DownloadProgressInterceptor {
        return downloadProgressInterceptor
    }

    /**
     * Returns the one jar shared by the platform, GCP2 and GCP3 clients, so the cookies seen
     * through it are those clients' cookies.
     */
    @Provides
    fun provideCookieJar(): CookieJar {
        return cookieJar
    }
}
