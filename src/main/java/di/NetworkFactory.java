package di;

import api.PanelApi;

import bg.s0_2;

import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.data.LocalRepository;
import com.zalvatia.focustv.data.local.TokenManager;
import com.zalvatia.focustv.data.remote.AuthInterceptor;
import com.zalvatia.focustv.payment.data.remote.PaymentApiService;

import hf.f0_2;
import hf.g0_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import md.s_2;

import oe.z_2;

import app.panel.PanelRepository;

import payment.PaymentRepository;

import dashboard.PaymentViewModel;

import session.TokenStore;

import state.ApplicationState;

import subscription.SubscriptionUseCase;

/**
 * Second factory keyed by switchId for AppContainer. Id 11, and any higher id, reaches the default
 * branch, which builds remoteRetrofit.
 */
public final class NetworkFactory implements Function0 {
    public final int switchId;
    public final AppContainer container;

    public NetworkFactory(AppContainer appContainer, int i) {
        this.switchId = i;
        this.container = appContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // Authenticated client: the same as case 2 plus an AuthInterceptor that holds the
                // container's TokenManager.
                f0_2 okHttpBuilder = new f0_2();
                AppContainer appContainer = this.container;
                okHttpBuilder.e(appContainer.connectionPool);
                okHttpBuilder.l_2 = (hf.g_2) appContainer.httpCache.getValue();
                TokenManager tokenManager = appContainer.getTokenManager();
                okHttpBuilder.c.add(new AuthInterceptor(tokenManager));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                okHttpBuilder.d(15);
                okHttpBuilder.g(20);
                okHttpBuilder.h(20);
                okHttpBuilder.f = true;
                return new g0_2(okHttpBuilder);
            }
            case 1: {
                AppContainer appContainer2 = this.container;
                Object value = appContainer2.panelService.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                // Takes plainHttpClient, not the authenticated client, alongside the session store
                // and the token manager.
                return new PanelRepository((PanelApi) value, (TokenStore) appContainer2.sessionStore.getValue(), (g0_2) appContainer2.plainHttpClient.getValue(), appContainer2.getTokenManager());
            }
            case 2: {
                f0_2 okHttpBuilder2 = new f0_2();
                AppContainer appContainer3 = this.container;
                okHttpBuilder2.e(appContainer3.connectionPool);
                okHttpBuilder2.l_2 = (hf.g_2) appContainer3.httpCache.getValue();
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                okHttpBuilder2.d(15);
                okHttpBuilder2.g(20);
                okHttpBuilder2.h(20);
                okHttpBuilder2.f = true;
                return new g0_2(okHttpBuilder2);
            }
            case 3: {
                AppContainer appContainer4 = this.container;
                return new LocalRepository(appContainer4.getTokenManager(), (PanelApi) appContainer4.panelService.getValue());
            }
            case 4: {
                AppContainer appContainer5 = this.container;
                // Gets the authenticated client from case 0 and the app-wide scope.
                return new EpgRepository(appContainer5.application, appContainer5.appScope, (ApplicationState) appContainer5.applicationState.getValue(), appContainer5.getTokenManager(), (g0_2) appContainer5.authHttpClient.getValue());
            }
            case 5: {
                AppContainer appContainer6 = this.container;
                // For example, a base URL without a trailing slash gets one appended when z_2.N
                // reports false.
                String baseUrl = appContainer6.getBaseUrl();
                if (!z_2.N(baseUrl, "/", false)) {
                    baseUrl = baseUrl + '/';
                }
                s_2 retrofitBuilder = new s_2(1);
                retrofitBuilder.e(baseUrl);
                retrofitBuilder.i((g0_2) appContainer6.plainHttpClient.getValue());
                Object value2 = appContainer6.gsonConverter.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                ((ArrayList) retrofitBuilder.o).add((cg.a_2) value2);
                return retrofitBuilder.f();
            }
            case 6: {
                // Forwards the same apiRetrofit instance after a null check.
                Object value3 = this.container.apiRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value3, "getValue(...)");
                return (s0_2) value3;
            }
            case 7: {
                Object value4 = this.container.apiRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value4, "getValue(...)");
                // Built from apiRetrofit, so it shares its base URL and plainHttpClient with
                // PanelApi.
                return (PaymentApiService) ((s0_2) value4).b(PaymentApiService.class);
            }
            case 8: {
                AppContainer appContainer7 = this.container;
                Object value5 = appContainer7.paymentApi.getValue();
                Intrinsics.checkNotNullExpressionValue(value5, "getValue(...)");
                Object value6 = appContainer7.panelService.getValue();
                Intrinsics.checkNotNullExpressionValue(value6, "getValue(...)");
                return new PaymentRepository((PaymentApiService) value5, (PanelApi) value6, (TokenStore) appContainer7.sessionStore.getValue(), appContainer7.getTokenManager());
            }
            case 9:
                // Creates a new PaymentViewModel on each call of this case. The container keeps a
                // single one through its Lazy.
                return new PaymentViewModel((PaymentRepository) this.container.paymentRepository.getValue());
            case 10:
                return new SubscriptionUseCase((g0_2) this.container.plainHttpClient.getValue());
            default: {
                AppContainer appContainer8 = this.container;
                String baseUrl2 = appContainer8.getBaseUrl();
                if (!z_2.N(baseUrl2, "/", false)) {
                    baseUrl2 = baseUrl2 + '/';
                }
                s_2 retrofitBuilder2 = new s_2(1);
                retrofitBuilder2.e(baseUrl2);
                // Uses loggingClient, which the AppContainer constructor builds eagerly. It must
                // be assigned before remoteRetrofit is first read.
                retrofitBuilder2.i(appContainer8.loggingClient);
                Object value7 = appContainer8.gsonConverter.getValue();
                Intrinsics.checkNotNullExpressionValue(value7, "getValue(...)");
                ((ArrayList) retrofitBuilder2.o).add((cg.a_2) value7);
                return retrofitBuilder2.f();
            }
        }
    }
}
