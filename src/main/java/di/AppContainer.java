package di;

import baseurl.BaseUrlSupplier;

import com.zalvatia.focustv.FocusTvApplication;
import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.data.local.TokenManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hf.f0_2;
import hf.g0_2;

import java.util.concurrent.TimeUnit;

import jsonconfig.JsonConfigBlock;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.util2.m0_2;

import app.panel.PanelRepository;

import re.a0_2;
import re.j0_2;
import re.q1_2;

import tokenauth.TokenInterceptor;

import we.l;

/**
 * Holds the app's shared dependencies. Most are Lazy values built by ServiceFactory or
 * NetworkFactory ids. The json, gson, connectionPool and loggingClient fields are created directly
 * in the constructor.
 */
public final class AppContainer {
    public final FocusTvApplication application;
    public final we.c_2 appScope;
    public final ef.p_2 json;
    public final Gson gson;
    public final Lazy gsonConverter;
    public final hf.p_2 connectionPool;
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
    public final g0_2 loggingClient;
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
        q1_2 job = a0_2.d();
        ye.e_2 dispatcher = j0_2.a;
        // appScope is built around the job created just above.
        this.appScope = a0_2.b(m0_2.r(job, l.a));
        this.json = ie.a_2.b(new JsonConfigBlock(7));
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        this.gson = gson;
        this.gsonConverter = m0_2.o(new ServiceFactory(this, 1));
        // One pool instance is passed to every client built by the factories and to loggingClient.
        this.connectionPool = new hf.p_2(16, 5L, TimeUnit.MINUTES);
        // httpCache and tokenManager must be assigned before the eager client below reads them.
        // Otherwise those fields are still null when it reads them.
        this.httpCache = m0_2.o(new ServiceFactory(this, 13));
        this.tokenManager = m0_2.o(new ServiceFactory(this, 25));
        this.authHttpClient = m0_2.o(new NetworkFactory(this, 0));
        this.baseUrl = m0_2.o(new BaseUrlSupplier(3));
        this.plainHttpClient = m0_2.o(new NetworkFactory(this, 2));
        this.localRepository = m0_2.o(new NetworkFactory(this, 3));
        this.mediaRepository = m0_2.o(new NetworkFactory(this, 4));
        this.apiRetrofit = m0_2.o(new NetworkFactory(this, 5));
        this.panelService = m0_2.o(new ServiceFactory(this, 10));
        this.sessionStore = m0_2.o(new ServiceFactory(this, 21));
        this.sessionRepository = m0_2.o(new NetworkFactory(this, 1));
        m0_2.o(new NetworkFactory(this, 6));
        this.paymentApi = m0_2.o(new NetworkFactory(this, 7));
        this.paymentRepository = m0_2.o(new NetworkFactory(this, 8));
        this.paymentViewModel = m0_2.o(new NetworkFactory(this, 9));
        this.paymentUseCase = m0_2.o(new NetworkFactory(this, 10));
        // Built eagerly, not lazily. Reading httpCache and getTokenManager here creates the cache
        // and the TokenManager during construction.
        f0_2 okHttpBuilder = new f0_2();
        okHttpBuilder.b = this.connectionPool;
        okHttpBuilder.l_2 = (hf.g_2) this.httpCache.getValue();
        TokenInterceptor tokenInterceptor = new TokenInterceptor(getTokenManager());
        okHttpBuilder.c.add(tokenInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpBuilder.d(15L);
        okHttpBuilder.g(20L);
        okHttpBuilder.h(20L);
        okHttpBuilder.f = true;
        this.loggingClient = new g0_2(okHttpBuilder);
        // NetworkFactory id 11 reaches the default branch, which reads loggingClient.
        this.remoteRetrofit = m0_2.o(new NetworkFactory(this, 11));
        // These factories read container fields only when first resolved. Assignment order matters
        // only for reads done inside this constructor.
        this.chatApi = m0_2.o(new ServiceFactory(this, 0));
        this.chatRepository = m0_2.o(new ServiceFactory(this, 2));
        this.chatClient = m0_2.o(new ServiceFactory(this, 3));
        this.slingRetrofit = m0_2.o(new ServiceFactory(this, 4));
        this.gameFinderApi = m0_2.o(new ServiceFactory(this, 5));
        this.gameFinderRepository = m0_2.o(new ServiceFactory(this, 6));
        this.gameFinderClient = m0_2.o(new ServiceFactory(this, 7));
        this.localServer = m0_2.o(new ServiceFactory(this, 8));
        this.localServerUrl = m0_2.o(new ServiceFactory(this, 9));
        this.localRetrofit = m0_2.o(new ServiceFactory(this, 11));
        this.sportsApi = m0_2.o(new ServiceFactory(this, 12));
        this.liveSportsRepository = m0_2.o(new ServiceFactory(this, 14));
        this.applicationState = m0_2.o(new ServiceFactory(this, 15));
        this.dummyRetrofit = m0_2.o(new ServiceFactory(this, 16));
        this.dummyApi = m0_2.o(new ServiceFactory(this, 17));
        this.channelRepository = m0_2.o(new ServiceFactory(this, 18));
        m0_2.o(new ServiceFactory(this, 19));
        this.panelUpdateManager = m0_2.o(new ServiceFactory(this, 20));
        this.directvClient = m0_2.o(new ServiceFactory(this, 22));
        this.cldRetrofitClient = m0_2.o(new ServiceFactory(this, 23));
        this.directvApi = m0_2.o(new ServiceFactory(this, 24));
        this.tokenDataStore = m0_2.o(new ServiceFactory(this, 26));
        this.directvRepository = m0_2.o(new ServiceFactory(this, 27));
        this.directvUseCase = m0_2.o(new ServiceFactory(this, 28));
        m0_2.o(new ServiceFactory(this, 29));
    }

    /**
     * Each getter resolves its Lazy on first use, and later calls return the same instance.
     */
    public final String getBaseUrl() {
        return (String) this.baseUrl.getValue();
    }

    public final PanelRepository getSessionRepository() {
        return (PanelRepository) this.sessionRepository.getValue();
    }

    public final EpgRepository getMediaRepository() {
        return (EpgRepository) this.mediaRepository.getValue();
    }

    public final TokenManager getTokenManager() {
        return (TokenManager) this.tokenManager.getValue();
    }
}
