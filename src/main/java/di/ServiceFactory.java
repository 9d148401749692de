/*
 * Produces the values behind thirty Lazy values that AppContainer creates, chosen by switchId (0
 * to 28, with every other id handled like 28). The branches fall into four groups. Some build
 * OkHttp clients with their own timeouts and interceptors; others build Retrofit instances and the
 * API interfaces they generate. Others build repositories and state holders from those, and one
 * looks up an optional XyzStreamsSiteProvider whose port sets the base URL for the sports API.
 * Each branch reads other container fields through getValue, so one call may create a chain of
 * dependencies, which then stay cached in their Lazy fields.
 */
package di;

import api.PanelApi;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import channels.ChannelRepository;
import channels.DummyApi;

import checks.ChannelCheck;

import com.zalvatia.focustv.data.local.TokenManager;
import com.zalvatia.focustv.data.remote.ChatApiService;
import com.zalvatia.focustv.data.remote.GameFinderApiService;
import com.zalvatia.focustv.data.repository.ChatRepository;
import com.zalvatia.focustv.feature.stream.data.remote.DirectvApiService;
import com.google.gson.Gson;

import app.stream.auth.DirectvAuthRepository;

import fallback.HighlightsFallback;
import fallback.LiveSportsFallback;

import app.chat.GameFinderClient;

import app.network.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import interceptors.InterceptorAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;

import json.LoggingInterceptor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import stream.ui.StreamHolder;

import session.TokenStore;

import settings.SettingsProvider;

import app.sports3.SiteProvider;

import app.sports2.LiveSportsRepository;
import app.sports2.SportsApi;

import state.ApplicationState;

import app.sports4.XyzStreamsManager;
import app.sports4.XyzStreamsSiteProvider;

import store.TokenDataStore;

import app.update.UpdateManager;

public final class ServiceFactory implements Function0 {
    /**
     * Selects the branch in invoke; each id from 0 to 29 maps to exactly one Lazy created in
     * AppContainer's constructor.
     */
    public final int switchId;
    public final AppContainer container;

    public ServiceFactory(AppContainer appContainer, int i) {
        this.switchId = i;
        this.container = appContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // remoteRetrofit comes from NetworkFactory's default branch, whose client adds
                // TokenInterceptor, so chat calls go through that interceptor.
                Object value = this.container.remoteRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return (ChatApiService) ((Retrofit) value).create(ChatApiService.class);
            }
            case 1: {
                Gson gson = this.container.gson;
                // Fails fast with a message if the container's Gson is missing. The resulting
                // factory is shared by every Gson-based Retrofit built from gsonConverter.
                Objects.requireNonNull(gson, "gson == null");
                return new GsonConverterFactory(gson);
            }
            case 2:
                return new ChatRepository((ChatApiService) this.container.chatApi.getValue(), this.container.getTokenManager());
            case 3: {
                // This client is used by case 4's Retrofit. It has the shared pool and cache,
                // 15/20/20 s timeouts, and two InterceptorAdapter instances.
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                AppContainer appContainer = this.container;
                okHttpBuilder.connectionPool(appContainer.connectionPool);
                okHttpBuilder.cache((Cache) appContainer.httpCache.getValue());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                okHttpBuilder.connectTimeout(15, timeUnit);
                okHttpBuilder.readTimeout(20, timeUnit);
                okHttpBuilder.writeTimeout(20, timeUnit);
                okHttpBuilder.retryOnConnectionFailure(true);
                // Application interceptors run in the order added, so adapter 1 sees each request
                // before adapter 2 and sees the response after it.
                okHttpBuilder.interceptors().add(new InterceptorAdapter(1));
                okHttpBuilder.interceptors().add(new InterceptorAdapter(2));
                return new OkHttpClient(okHttpBuilder);
            }
            case 4: {
                // The base URL comes from a JVM system property, with a built-in default when the
                // property is unset. A trailing slash is added because Retrofit requires one.
                String baseUrl = System.getProperty("focustv.sling.url", "https://www.sling.com/");
                if (!StringsKt.endsWith(baseUrl, "/", false)) {
                    baseUrl = baseUrl + '/';
                }
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(baseUrl);
                retrofitBuilder.client((OkHttpClient) this.container.chatClient.getValue());
                MediaType.Companion mediaTypeDefaults = MediaType.Companion;
                // Responses are decoded by kotlinx.serialization with the container's Json, so
                // unknown keys are ignored, and bodies use application/json.
                retrofit2.Converter.Factory converter = KotlinSerializationConverterFactory.create(this.container.json, MediaType.get("application/json"));
                retrofitBuilder.addConverterFactory(converter);
                return retrofitBuilder.build();
            }
            case 5: {
                Object value = this.container.slingRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return (GameFinderApiService) ((Retrofit) value).create(GameFinderApiService.class);
            }
            case 6:
                // Stored in gameFinderRepository; wraps the GameFinderApiService from case 5.
                return new GameFinderClient((GameFinderApiService) this.container.gameFinderApi.getValue());
            case 7: {
                // Stored in gameFinderClient and used by case 11's Retrofit. It has no cache and
                // no interceptors, and uses 30 s read and write timeouts instead of 20.
                OkHttpClient.Builder okHttpBuilder2 = new OkHttpClient.Builder();
                AppContainer appContainer2 = this.container;
                okHttpBuilder2.connectionPool(appContainer2.connectionPool);
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                okHttpBuilder2.connectTimeout(15, timeUnit2);
                okHttpBuilder2.readTimeout(30, timeUnit2);
                okHttpBuilder2.writeTimeout(30, timeUnit2);
                okHttpBuilder2.retryOnConnectionFailure(true);
                return new OkHttpClient(okHttpBuilder2);
            }
            case 8: {
                Object result;
                try {
                    // Looks up SiteProvider implementations registered for ServiceLoader through
                    // the application's class loader. It copies them to a list and keeps the first
                    // that is an XyzStreamsSiteProvider.
                    ServiceLoader load = ServiceLoader.load(SiteProvider.class, this.container.application.getClassLoader());
                    Intrinsics.checkNotNullExpressionValue(load, "load(...)");
                    Iterator it = CollectionsKt.toList(load).iterator();
                    Object obj;
                    do {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                    } while (!((SiteProvider) obj instanceof XyzStreamsSiteProvider));
                    SiteProvider siteProvider = (SiteProvider) obj;
                    // When none is registered, the provider is constructed directly; a constructor
                    // that throws leaves siteProvider null instead of propagating the error.
                    if (siteProvider == null) {
                        // No registered provider: try to create one directly
                        Object created;
                        try {
                            created = new XyzStreamsSiteProvider();
                        } catch (Throwable th) {
                            created = ResultKt.createFailure(th);
                        }
                        siteProvider = (SiteProvider) (created instanceof Result.Failure ? null : created);
                    }
                    // Anything that is not an XyzStreamsSiteProvider, including null, becomes a
                    // null result.
                    if (siteProvider instanceof XyzStreamsSiteProvider) {
                        result = (XyzStreamsSiteProvider) siteProvider;
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    // Any Throwable from loading or iterating providers, such as a
                    // ServiceConfigurationError, is captured here and turned into null below.
                    result = ResultKt.createFailure(th);
                }
                // The Lazy therefore yields either a provider or null and never throws; case 9
                // handles the null value.
                return (XyzStreamsSiteProvider) (!(result instanceof Result.Failure) ? result : null);
            }
            case 9: {
                String str;
                // Reading localServer runs case 8 once. The URL computed here is then cached in
                // localServerUrl, so if the port was not yet positive on the first read, the
                // fallback port stays for the container's lifetime.
                XyzStreamsSiteProvider xyzStreamsSiteProvider = (XyzStreamsSiteProvider) this.container.localServer.getValue();
                if (xyzStreamsSiteProvider != null) {
                    XyzStreamsManager xyzStreamsManager = xyzStreamsSiteProvider.manager;
                    // A port of zero or below is read a second time before the fallback is used.
                    int i2 = xyzStreamsManager.port();
                    if (i2 <= 0) {
                        i2 = xyzStreamsManager.port();
                    }
                    if (i2 > 0) {
                        // For example, port 8080 gives the loopback URL with :8080/ appended,
                        // ending in the slash Retrofit requires.
                        str = "http://127.0.0.1:" + i2 + '/';
                    } else {
                        // If the port is still non-positive, the loopback URL uses the fixed port
                        // 7777.
                        str = "http://127.0.0.1:7777/";
                    }
                    if (str != null) {
                        return str;
                    }
                }
                // With no provider, the placeholder base is used; the constant has no trailing
                // slash, so the second return supplies it.
                if (StringsKt.endsWith("https://example.com", "/", false)) {
                    return "https://example.com";
                }
                return "https://example.com/";
            }
            case 10: {
                Object value = this.container.apiRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                // Stored in panelService and shared by NetworkFactory's panel, local and payment
                // repositories.
                return (PanelApi) ((Retrofit) value).create(PanelApi.class);
            }
            case 11: {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // localServerUrl comes from case 9 and always ends in '/', so no slash check is
                // needed here; the client is the one from case 7.
                retrofitBuilder.baseUrl((String) this.container.localServerUrl.getValue());
                retrofitBuilder.client((OkHttpClient) this.container.gameFinderClient.getValue());
                MediaType.Companion mediaTypeDefaults = MediaType.Companion;
                retrofit2.Converter.Factory converter = KotlinSerializationConverterFactory.create(this.container.json, MediaType.get("application/json"));
                retrofitBuilder.addConverterFactory(converter);
                return retrofitBuilder.build();
            }
            case 12: {
                Object value = this.container.localRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return (SportsApi) ((Retrofit) value).create(SportsApi.class);
            }
            case 13:
                // HTTP disk cache in an http_cache folder under the app cache directory, capped at
                // 10L * 1024 * 1024 = 10,485,760 bytes. The long literal keeps the product in long
                // arithmetic.
                return new Cache(new File(this.container.application.getCacheDir(), "http_cache"), 10L * 1024 * 1024);
            case 14: {
                Object value = this.container.sportsApi.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                // Reading sportsApi first may trigger cases 12, 11, 9, 8 and 7 in turn. Both
                // fallbacks receive the localServer Lazy itself rather than the provider it holds.
                return new LiveSportsRepository((SportsApi) value, new LiveSportsFallback(this.container.localServer, this.container.json), new HighlightsFallback(this.container.localServer, this.container.json));
            }
            case 15:
                return new ApplicationState(this.container.application);
            case 16: {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // A fixed placeholder base URL that already ends in '/'; DummyApi in case 17 is
                // generated from this Retrofit.
                retrofitBuilder.baseUrl("https://dummy.com/");
                retrofitBuilder.client((OkHttpClient) this.container.plainHttpClient.getValue());
                MediaType.Companion mediaTypeDefaults = MediaType.Companion;
                retrofit2.Converter.Factory converter = KotlinSerializationConverterFactory.create(this.container.json, MediaType.get("application/json"));
                retrofitBuilder.addConverterFactory(converter);
                return retrofitBuilder.build();
            }
            case 17:
                return ((Retrofit) this.container.dummyRetrofit.getValue()).create(DummyApi.class);
            case 18:
                Intrinsics.checkNotNullExpressionValue(this.container.dummyApi.getValue(), "getValue(...)");
                return new ChannelRepository((DummyApi) this.container.dummyApi.getValue());
            case 19:
                // Forces channelRepository to be built and throws if it is null, before returning
                // ChannelCheck(19).
                Intrinsics.checkNotNullParameter((ChannelRepository) this.container.channelRepository.getValue(), "channelRepository");
                return new ChannelCheck(19);
            case 20:
                // UpdateManager is given appScope, which ties its coroutines to the container's
                // main-thread supervisor scope.
                return new UpdateManager(this.container.appScope);
            case 21:
                return new TokenStore(this.container.application);
            case 22: {
                OkHttpClient.Builder okHttpBuilder3 = new OkHttpClient.Builder();
                AppContainer appContainer3 = this.container;
                // Restricted to HTTP/1.1, so this client never negotiates HTTP/2. It shares the
                // pool but has no disk cache, uses 25 s read and write timeouts, and uses
                // LoggingInterceptor(1) as its cookie jar.
                okHttpBuilder3.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                okHttpBuilder3.connectionPool(appContainer3.connectionPool);
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                okHttpBuilder3.connectTimeout(15, timeUnit3);
                okHttpBuilder3.readTimeout(25, timeUnit3);
                okHttpBuilder3.writeTimeout(25, timeUnit3);
                okHttpBuilder3.retryOnConnectionFailure(true);
                okHttpBuilder3.cookieJar(new LoggingInterceptor(1));
                return new OkHttpClient(okHttpBuilder3);
            }
            case 23: {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                AppContainer appContainer4 = this.container;
                // The base URL comes from a JVM system property with a built-in default. Unlike
                // case 4, no trailing slash is added here, so an override must already end in '/'.
                retrofitBuilder.baseUrl(System.getProperty("focustv.directv.url", "https://api.cld.dtvce.com/"));
                retrofitBuilder.client((OkHttpClient) appContainer4.directvClient.getValue());
                Object value = appContainer4.gsonConverter.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                retrofitBuilder.addConverterFactory((GsonConverterFactory) value);
                return retrofitBuilder.build();
            }
            case 24: {
                Object value = this.container.cldRetrofitClient.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return (DirectvApiService) ((Retrofit) value).create(DirectvApiService.class);
            }
            case 25:
                // Created during AppContainer's constructor, because loggingClient needs it for
                // TokenInterceptor.
                return new TokenManager(this.container.application);
            case 26:
                return new TokenDataStore(this.container.application);
            case 27: {
                Object value = this.container.directvApi.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                // Builds the repository over case 24's service and case 22's client, plus the
                // TokenDataStore from case 26 and a new SettingsProvider for the application.
                return new DirectvAuthRepository((DirectvApiService) value, (OkHttpClient) this.container.directvClient.getValue(), (TokenDataStore) this.container.tokenDataStore.getValue(), new SettingsProvider(this.container.application));
            }
            case 28:
                // Wraps the repository from case 27, which is created first if needed.
                return new StreamHolder((DirectvAuthRepository) this.container.directvRepository.getValue());
            default:
                // StreamHolder in case 28 and the StreamHolder here both wrap the same
                // directvRepository instance.
                return new StreamHolder((DirectvAuthRepository) this.container.directvRepository.getValue());
        }
    }
}
