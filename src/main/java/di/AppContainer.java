/*
 * Builds the application's shared object graph: a main-thread coroutine scope, JSON and Gson
 * converters, one HTTP connection pool, and many services held in Kotlin Lazy values. Their
 * producers are NetworkFactory and ServiceFactory instances keyed by an id. Each producer reads
 * other members of this container on first getValue, so dependencies resolve on demand; each value
 * is created once and then reused. Only the scope, Json, Gson, pool and the token-intercepted
 * loggingClient are built eagerly, and building loggingClient forces the HTTP cache and token
 * manager during construction.
 */
package di;

import baseurl.BaseUrlSupplier;

import com.zalvatia.focustv.FocusTvApplication;
import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.data.local.TokenManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.panel.PanelRepository;

import tokenauth.TokenInterceptor;

public final class AppContainer {
    public final FocusTvApplication application;
    /**
     * SupervisorJob lets one child coroutine fail without cancelling the others, and launches
     * default to the main dispatcher.
     */
    public final CoroutineScope appScope;
    public final Json json;
    public final Gson gson;
    public final Lazy gsonConverter;
    /**
     * Shared by every OkHttpClient this container and its factories build, so all of them draw
     * connections from one pool.
     */
    public final ConnectionPool connectionPool;
    public final Lazy httpCache;
    public final Lazy tokenManager;
    public final Lazy authHttpClient;
    public final Lazy baseUrl;
    public final Lazy plainHttpClient;
    public final Lazy localRepository;
    public final Lazy mediaRepository;
    public final Lazy apiRetrofit;
    public final Lazy panelService;
    public final Lazy sessionStore;
    public final Lazy sessionRepository;
    public final Lazy paymentApi;
    public final Lazy paymentRepository;
    public final Lazy paymentViewModel;
    public final Lazy paymentUseCase;
    /**
     * Built eagerly in the constructor, unlike its neighbours; it carries TokenInterceptor and is
     * the client behind remoteRetrofit.
     */
    public final OkHttpClient loggingClient;
    public final Lazy remoteRetrofit;
    public final Lazy chatApi;
    public final Lazy chatRepository;
    public final Lazy chatClient;
    public final Lazy slingRetrofit;
    public final Lazy gameFinderApi;
    public final Lazy gameFinderRepository;
    public final Lazy gameFinderClient;
    public final Lazy localServer;
    public final Lazy localServerUrl;
    public final Lazy localRetrofit;
    public final Lazy sportsApi;
    public final Lazy liveSportsRepository;
    public final Lazy applicationState;
    public final Lazy dummyRetrofit;
    public final Lazy dummyApi;
    public final Lazy channelRepository;
    public final Lazy panelUpdateManager;
    public final Lazy directvClient;
    public final Lazy cldRetrofitClient;
    public final Lazy directvApi;
    public final Lazy tokenDataStore;
    public final Lazy directvRepository;
    public final Lazy directvUseCase;

    public AppContainer(FocusTvApplication application) {
        this.application = application;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.appScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        // Unknown JSON keys are skipped rather than failing decoding; this instance feeds every
        // kotlinx-serialization converter that ServiceFactory builds.
        this.json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        this.gson = gson;
        this.gsonConverter = LazyKt.lazy(new ServiceFactory(this, 1));
        // Keeps up to 16 idle connections, each evicted after 5 minutes idle.
        this.connectionPool = new ConnectionPool(16, 5L, TimeUnit.MINUTES);
        // Producer ids pair fields with factory branches; for example, ServiceFactory id 13
        // creates the disk cache. Renumbering a branch must be mirrored here.
        this.httpCache = LazyKt.lazy(new ServiceFactory(this, 13));
        this.tokenManager = LazyKt.lazy(new ServiceFactory(this, 25));
        this.authHttpClient = LazyKt.lazy(new NetworkFactory(this, 0));
        this.baseUrl = LazyKt.lazy(new BaseUrlSupplier());
        this.plainHttpClient = LazyKt.lazy(new NetworkFactory(this, 2));
        this.localRepository = LazyKt.lazy(new NetworkFactory(this, 3));
        this.mediaRepository = LazyKt.lazy(new NetworkFactory(this, 4));
        this.apiRetrofit = LazyKt.lazy(new NetworkFactory(this, 5));
        this.panelService = LazyKt.lazy(new ServiceFactory(this, 10));
        this.sessionStore = LazyKt.lazy(new ServiceFactory(this, 21));
        this.sessionRepository = LazyKt.lazy(new NetworkFactory(this, 1));
        LazyKt.lazy(new NetworkFactory(this, 6));
        this.paymentApi = LazyKt.lazy(new NetworkFactory(this, 7));
        this.paymentRepository = LazyKt.lazy(new NetworkFactory(this, 8));
        this.paymentViewModel = LazyKt.lazy(new NetworkFactory(this, 9));
        this.paymentUseCase = LazyKt.lazy(new NetworkFactory(this, 10));
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectionPool(this.connectionPool);
        // These getValue calls run producers now, so httpCache and tokenManager must be assigned
        // above this point, or the read would hit a null field.
        okHttpBuilder.cache((Cache) this.httpCache.getValue());
        TokenInterceptor tokenInterceptor = new TokenInterceptor(getTokenManager());
        // Added as an application interceptor, so it sees every request sent through
        // loggingClient.
        okHttpBuilder.interceptors().add(tokenInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Sets 15 s to connect and 20 s per read or write, matching the client settings in
        // NetworkFactory cases 0 and 2.
        okHttpBuilder.connectTimeout(15L, unit);
        okHttpBuilder.readTimeout(20L, unit);
        okHttpBuilder.writeTimeout(20L, unit);
        okHttpBuilder.retryOnConnectionFailure(true);
        this.loggingClient = new OkHttpClient(okHttpBuilder);
        // Its producer, the NetworkFactory default branch, reads loggingClient directly, and that
        // field is non-null once this constructor has finished.
        this.remoteRetrofit = LazyKt.lazy(new NetworkFactory(this, 11));
        this.chatApi = LazyKt.lazy(new ServiceFactory(this, 0));
        this.chatRepository = LazyKt.lazy(new ServiceFactory(this, 2));
        this.chatClient = LazyKt.lazy(new ServiceFactory(this, 3));
        this.slingRetrofit = LazyKt.lazy(new ServiceFactory(this, 4));
        this.gameFinderApi = LazyKt.lazy(new ServiceFactory(this, 5));
        this.gameFinderRepository = LazyKt.lazy(new ServiceFactory(this, 6));
        this.gameFinderClient = LazyKt.lazy(new ServiceFactory(this, 7));
        this.localServer = LazyKt.lazy(new ServiceFactory(this, 8));
        this.localServerUrl = LazyKt.lazy(new ServiceFactory(this, 9));
        this.localRetrofit = LazyKt.lazy(new ServiceFactory(this, 11));
        this.sportsApi = LazyKt.lazy(new ServiceFactory(this, 12));
        this.liveSportsRepository = LazyKt.lazy(new ServiceFactory(this, 14));
        this.applicationState = LazyKt.lazy(new ServiceFactory(this, 15));
        this.dummyRetrofit = LazyKt.lazy(new ServiceFactory(this, 16));
        this.dummyApi = LazyKt.lazy(new ServiceFactory(this, 17));
        this.channelRepository = LazyKt.lazy(new ServiceFactory(this, 18));
        LazyKt.lazy(new ServiceFactory(this, 19));
        this.panelUpdateManager = LazyKt.lazy(new ServiceFactory(this, 20));
        this.directvClient = LazyKt.lazy(new ServiceFactory(this, 22));
        this.cldRetrofitClient = LazyKt.lazy(new ServiceFactory(this, 23));
        this.directvApi = LazyKt.lazy(new ServiceFactory(this, 24));
        this.tokenDataStore = LazyKt.lazy(new ServiceFactory(this, 26));
        this.directvRepository = LazyKt.lazy(new ServiceFactory(this, 27));
        this.directvUseCase = LazyKt.lazy(new ServiceFactory(this, 28));
        LazyKt.lazy(new ServiceFactory(this, 29));
    }

    /**
     * Resolves the Lazy built from BaseUrlSupplier; the Retrofit builders append a trailing slash
     * when the value lacks one.
     */
    public final String getBaseUrl() {
        return (String) this.baseUrl.getValue();
    }

    /**
     * Returns the PanelRepository that NetworkFactory id 1 builds. The first call also creates
     * panelService, sessionStore, plainHttpClient and the token manager if they do not exist yet.
     */
    public final PanelRepository getSessionRepository() {
        return (PanelRepository) this.sessionRepository.getValue();
    }

    /**
     * Returns the EpgRepository from NetworkFactory id 4, which is bound to appScope and the
     * authenticated client.
     */
    public final EpgRepository getMediaRepository() {
        return (EpgRepository) this.mediaRepository.getValue();
    }

    /**
     * Returns the one TokenManager from ServiceFactory id 25, which the interceptors and
     * repositories share.
     */
    public final TokenManager getTokenManager() {
        return (TokenManager) this.tokenManager.getValue();
    }
}
