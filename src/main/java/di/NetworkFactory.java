/*
 * Produces the values behind twelve Lazy values that AppContainer creates, choosing by switchId.
 * These are two OkHttp clients, two Retrofit instances over the configured base URL, a
 * Retrofit-generated payment service, and repository, view-model and use-case objects. Each branch
 * pulls its inputs from the container through getters or other Lazy fields, so one call may build
 * a chain of others. For example, sessionRepository needs panelService, which needs apiRetrofit,
 * which needs plainHttpClient and gsonConverter.
 */
package di;

import api.PanelApi;

import retrofit2.Retrofit;

import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.data.LocalRepository;
import com.zalvatia.focustv.data.local.TokenManager;
import com.zalvatia.focustv.data.remote.AuthInterceptor;
import com.zalvatia.focustv.payment.data.remote.PaymentApiService;

import app.network.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.panel.PanelRepository;

import payment.PaymentRepository;

import dashboard.PaymentViewModel;

import session.TokenStore;

import state.ApplicationState;

import subscription.SubscriptionUseCase;

public final class NetworkFactory implements Function0 {
    /**
     * Chooses the branch in invoke. Ids come from AppContainer's constructor, and anything above
     * 10 falls to the default branch.
     */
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
                // Authenticated client: it has the same pool, cache and timeouts as case 2, plus
                // an AuthInterceptor holding the shared TokenManager. It backs the EpgRepository
                // of case 4.
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                AppContainer appContainer = this.container;
                okHttpBuilder.connectionPool(appContainer.connectionPool);
                okHttpBuilder.cache((Cache) appContainer.httpCache.getValue());
                TokenManager tokenManager = appContainer.getTokenManager();
                okHttpBuilder.interceptors().add(new AuthInterceptor(tokenManager));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                okHttpBuilder.connectTimeout(15, timeUnit);
                okHttpBuilder.readTimeout(20, timeUnit);
                okHttpBuilder.writeTimeout(20, timeUnit);
                okHttpBuilder.retryOnConnectionFailure(true);
                return new OkHttpClient(okHttpBuilder);
            }
            case 1: {
                AppContainer appContainer2 = this.container;
                // panelService is ServiceFactory id 10, a PanelApi created from apiRetrofit (case
                // 5); the check throws if that Lazy yielded null.
                Object value = appContainer2.panelService.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return new PanelRepository((PanelApi) value, (TokenStore) appContainer2.sessionStore.getValue(), (OkHttpClient) appContainer2.plainHttpClient.getValue(), appContainer2.getTokenManager());
            }
            case 2: {
                // Plain client with no auth interceptor; it backs apiRetrofit, the dummy Retrofit,
                // PanelRepository and SubscriptionUseCase.
                OkHttpClient.Builder okHttpBuilder2 = new OkHttpClient.Builder();
                AppContainer appContainer3 = this.container;
                okHttpBuilder2.connectionPool(appContainer3.connectionPool);
                okHttpBuilder2.cache((Cache) appContainer3.httpCache.getValue());
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                okHttpBuilder2.connectTimeout(15, timeUnit2);
                okHttpBuilder2.readTimeout(20, timeUnit2);
                okHttpBuilder2.writeTimeout(20, timeUnit2);
                okHttpBuilder2.retryOnConnectionFailure(true);
                return new OkHttpClient(okHttpBuilder2);
            }
            case 3: {
                AppContainer appContainer4 = this.container;
                return new LocalRepository(appContainer4.getTokenManager(), (PanelApi) appContainer4.panelService.getValue());
            }
            case 4: {
                AppContainer appContainer5 = this.container;
                // EpgRepository receives appScope, so any coroutines it launches there share the
                // container's SupervisorJob and main dispatcher.
                return new EpgRepository(appContainer5.application, appContainer5.appScope, (ApplicationState) appContainer5.applicationState.getValue(), appContainer5.getTokenManager(), (OkHttpClient) appContainer5.authHttpClient.getValue());
            }
            case 5: {
                AppContainer appContainer6 = this.container;
                String baseUrl = appContainer6.getBaseUrl();
                // Retrofit rejects a base URL whose path lacks a trailing slash, so one is
                // appended: a base of host/api becomes host/api/, while host/api/ is kept as is.
                if (!StringsKt.endsWith(baseUrl, "/", false)) {
                    baseUrl = baseUrl + '/';
                }
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(baseUrl);
                // Requests go through the plain client; unlike the default branch, this Retrofit
                // carries no token interceptor.
                retrofitBuilder.client((OkHttpClient) appContainer6.plainHttpClient.getValue());
                Object value2 = appContainer6.gsonConverter.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                retrofitBuilder.addConverterFactory((GsonConverterFactory) value2);
                return retrofitBuilder.build();
            }
            case 6: {
                Object value3 = this.container.apiRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value3, "getValue(...)");
                return (Retrofit) value3;
            }
            case 7: {
                Object value4 = this.container.apiRetrofit.getValue();
                Intrinsics.checkNotNullExpressionValue(value4, "getValue(...)");
                // Payment calls share apiRetrofit's base URL, plain client and Gson converter.
                return (PaymentApiService) ((Retrofit) value4).create(PaymentApiService.class);
            }
            case 8: {
                AppContainer appContainer7 = this.container;
                Object value5 = appContainer7.paymentApi.getValue();
                Intrinsics.checkNotNullExpressionValue(value5, "getValue(...)");
                Object value6 = appContainer7.panelService.getValue();
                Intrinsics.checkNotNullExpressionValue(value6, "getValue(...)");
                // Combines the payment service, the PanelApi from ServiceFactory id 10, the
                // TokenStore from id 21 and the token manager.
                return new PaymentRepository((PaymentApiService) value5, (PanelApi) value6, (TokenStore) appContainer7.sessionStore.getValue(), appContainer7.getTokenManager());
            }
            case 9:
                // Reading paymentRepository here builds it through case 8 if it does not exist
                // yet, so the view model and the repository Lazy share one instance.
                return new PaymentViewModel((PaymentRepository) this.container.paymentRepository.getValue());
            case 10:
                return new SubscriptionUseCase((OkHttpClient) this.container.plainHttpClient.getValue());
            // Reached by id 11 (remoteRetrofit). It handles the base URL the same way as case 5,
            // but its client is loggingClient, which adds TokenInterceptor. ServiceFactory id 0
            // builds the chat service from this Retrofit.
            default: {
                AppContainer appContainer8 = this.container;
                String baseUrl2 = appContainer8.getBaseUrl();
                if (!StringsKt.endsWith(baseUrl2, "/", false)) {
                    baseUrl2 = baseUrl2 + '/';
                }
                Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
                retrofitBuilder2.baseUrl(baseUrl2);
                retrofitBuilder2.client(appContainer8.loggingClient);
                Object value7 = appContainer8.gsonConverter.getValue();
                Intrinsics.checkNotNullExpressionValue(value7, "getValue(...)");
                retrofitBuilder2.addConverterFactory((GsonConverterFactory) value7);
                return retrofitBuilder2.build();
            }
        }
    }
}
