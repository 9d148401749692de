/*
 * Holds the sports site list for the UI and turns channel ids into playable URLs. The constructor
 * discovers SiteProvider implementations with ServiceLoader, keeps those whose id is "sling"
 * ignoring case, and builds a SlingSiteProvider directly when none remain. Each provider becomes a
 * SportsSite in the state flow; the first site is selected, each other site loads in its own
 * background coroutine, and aggregated matches load once. Selection reads the per-site caches
 * channelsBySite and matchesBySite, and refresh drops the selected site's entries to force a fresh
 * load. State changes go through SportsSitesUiState.copy with a bitmask of fields to keep.
 */
package app.sports;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.CoroutineTask;
import app.sling.SlingSiteProvider;
import app.sports3.SiteProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SportsSitesViewModel extends ViewModel {
    /**
     * Providers left after filtering or fallback; fixed at construction and empty when the
     * fallback also fails.
     */
    public final List providers;
    /**
     * Job of the most recent fresh site load; selectSite cancels it before any switch, cached or
     * not.
     */
    public Job loadJob;
    /**
     * Per-site caches keyed by site id; selectSite treats a missing or empty list as no cache.
     */
    public final LinkedHashMap channelsBySite;
    public final LinkedHashMap matchesBySite;
    public final ArrayList pendingRequests;
    /**
     * Single source of screen state; uiState exposes it read-only, and each update in this class
     * replaces the whole value via copy.
     */
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;

    public SportsSitesViewModel() {
        this(0);
    }

    /**
     * Runs discovery, state setup and the first selection synchronously on the calling thread; the
     * loads it starts run as coroutines in viewModelScope.
     */
    public SportsSitesViewModel(int i) {
        Log.d("SportsSitesVM", "[loadProviders] Attempting ServiceLoader discovery...");
        Object result;
        Object addResult;
        // Any Throwable from discovery is caught. On failure the list becomes EmptyList, the same
        // value the initial state uses for its lists.
        try {
            // Looks up implementations through the class loader that loaded SiteProvider, not the
            // thread's context loader.
            ServiceLoader load = ServiceLoader.load(SiteProvider.class, SiteProvider.class.getClassLoader());
            Intrinsics.checkNotNullExpressionValue(load, "load(...)");
            // toList iterates the lazy loader, so errors from instantiating a provider are thrown
            // here, inside the try, and not later.
            result = CollectionsKt.toList(load);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        boolean isFailure = result instanceof Result.Failure;
        EmptyList channelSource = EmptyList.INSTANCE;
        if (isFailure) {
            result = channelSource;
        }
        List discovered = (List) result;
        StringBuilder builder = new StringBuilder("[loadProviders] ServiceLoader discovered ")
                .append(discovered.size())
                .append(" providers: ");
        // collectionSizeOrDefault presizes the list with the source's size, or 10 when the source
        // is not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(discovered, 10));
        Iterator iterator = discovered.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((SiteProvider) iterator.next()).getSiteId());
        }
        Log.d("SportsSitesVM", builder.append(arrayList).toString());
        ArrayList enabled = new ArrayList();
        // Case-insensitive match: "Sling" and "SLING" pass, "sling2" does not.
        for (Object provider : discovered) {
            if (StringsKt.equals(((SiteProvider) provider).getSiteId(), "sling", true)) {
                enabled.add(provider);
            }
        }
        StringBuilder builder2 = new StringBuilder("[loadProviders] Enabled providers (sling only): ");
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabled, 10));
        for (Object provider : enabled) {
            names.add(((SiteProvider) provider).getSiteId());
        }
        Log.d("SportsSitesVM", builder2.append(names).toString());
        // Also taken when discovery failed, since that failure became an empty list.
        if (enabled.isEmpty()) {
            Log.d("SportsSitesVM", "[loadProviders] ServiceLoader returned no enabled providers - using direct instantiation fallback");
            enabled = new ArrayList();
            try {
                // add returns true on success; if the constructor throws, the Throwable is
                // wrapped, enabled stays empty, and the view model ends up with no providers and
                // no sites.
                addResult = enabled.add(new SlingSiteProvider());
            } catch (Throwable th) {
                addResult = ResultKt.createFailure(th);
            }
            Throwable error = addResult instanceof Result.Failure ? ((Result.Failure) addResult).exception : null;
            if (error != null) {
                Log.w("SportsSitesVM", "[loadProviders] Failed to init SlingSiteProvider", error);
            }
            StringBuilder builder3 = new StringBuilder("[loadProviders] Direct instantiation fallback providers=");
            ArrayList dNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabled, 10));
            for (Object provider : enabled) {
                dNames.add(((SiteProvider) provider).getSiteId());
            }
            Log.d("SportsSitesVM", builder3.append(dNames).toString());
        }
        this.providers = enabled;
        this.channelsBySite = new LinkedHashMap();
        this.matchesBySite = new LinkedHashMap();
        this.pendingRequests = new ArrayList();
        // Start state: every list empty, selected id blank, the flag false and the last field
        // null; the site list is filled in just below.
        this.mutableState = StateFlowKt.MutableStateFlow(new SportsSitesUiState(channelSource, "", channelSource, channelSource, channelSource, false, null));
        this.uiState = FlowKt.asStateFlow(this.mutableState);
        StringBuilder builder4 = new StringBuilder("[init] START providers count=")
                .append(this.providers.size())
                .append(" providers=");
        ArrayList pStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.providers, 10));
        for (Object p : this.providers) {
            pStrings.add(((SiteProvider) p).getSiteId());
        }
        Log.d("SportsSitesVM", builder4.append(pStrings).toString());
        ArrayList sites = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.providers, 10));
        for (SiteProvider p : (Iterable<SiteProvider>) this.providers) {
            // Each site keeps its provider, which URL resolution calls later.
            sites.add(new SportsSite(p.getSiteId(), p.getFeedKey(), p.getBaseUrl(), p.getProviderName(), p));
        }
        StringBuilder builder5 = new StringBuilder("[init] sites=");
        ArrayList sNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(sites, 10));
        for (Object siteObj : sites) {
            SportsSite site = (SportsSite) siteObj;
            StringBuilder builder6 = new StringBuilder();
            builder6.append(site.id);
            builder6.append("|");
            builder6.append(site.name);
            sNames.add(builder6.toString());
        }
        Log.d("SportsSitesVM", builder5.append(sNames).toString());
        MutableStateFlow mutableState1 = this.mutableState;
        // Mask 126 = 2+4+8+16+32+64 keeps every field except the first, so only the site list is
        // replaced.
        mutableState1.setValue(SportsSitesUiState.copy((SportsSitesUiState) mutableState1.getValue(), sites, null, null, null, null, false, null, 126));
        // With no sites, nothing is selected or loaded and the selected id stays blank.
        if (!sites.isEmpty()) {
            // The caches are still empty here, so this selection always starts a fresh load.
            selectSite(((SportsSite) CollectionsKt.first(sites)).id);
            // Assumes the selected site is in the list and is used only in the log line; with 3
            // sites it logs 2.
            int backgroundCount = ((SportsSitesUiState) mutableState1.getValue()).sites.size() - 1;
            Log.d("SportsSitesVM", "[preloadAllSites] preloading " + backgroundCount + " background sites");
            List sitesList = ((SportsSitesUiState) mutableState1.getValue()).sites;
            ArrayList bgSites = new ArrayList();
            for (Object obj : sitesList) {
                SportsSite site = (SportsSite) obj;
                // Compares against the id selectSite just stored, so the selected site is skipped;
                // any other site with the same id would be skipped too.
                if (!Intrinsics.areEqual(site.id, ((SportsSitesUiState) mutableState1.getValue()).selectedSiteId)) {
                    bgSites.add(obj);
                }
            }
            int index = 0;
            int size = bgSites.size();
            while (index < size) {
                Object element = bgSites.get(index);
                index++;
                SportsSite site = (SportsSite) element;
                // One coroutine per background site, all in viewModelScope, so they end when the
                // view model is cleared; loadJob does not hold them, so selectSite never cancels
                // them.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListOwner(this, site));
            }
            // Runs after the per-site launches; each call starts another CoroutineTask.
            loadAggregatedMatches();
        }
        Log.d("SportsSitesVM", "[init] END");
    }

    /**
     * Same as resolvePlayableUrl with the selected id, so the first-site fallback applies when
     * nothing is selected.
     */
    public final String getPlayableUrl(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        String selectedSiteId = ((SportsSitesUiState) this.mutableState.getValue()).selectedSiteId;
        return resolvePlayableUrl(selectedSiteId, channelId);
    }

    /**
     * Site lookup order is: the given siteId, then the selected site, then the first of the sites.
     * The channel's own provider is found separately by its prefix. The result may be null.
     */
    public final String resolvePlayableUrl(String siteId, String channelId) {
        SportsSite site;
        Iterator iterator;
        Object obj;
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        MutableStateFlow flowMutableState = this.mutableState;
        // A null siteId, or a blank one, goes straight to the selected site.
        if (siteId != null && !StringsKt.isBlank(siteId)) {
            iterator = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (Intrinsics.areEqual(((SportsSite) obj).id, siteId)) {
                    break;
                }
            }
            site = (SportsSite) obj;
            // An id that is not in the list falls back to the selected site first, and only then
            // to the first site.
            if (site == null) {
                iterator = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (Intrinsics.areEqual(((SportsSite) obj).id, ((SportsSitesUiState) flowMutableState.getValue()).selectedSiteId)) {
                        break;
                    }
                }
                site = (SportsSite) obj;
            }
        } else {
            iterator = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (Intrinsics.areEqual(((SportsSite) obj).id, ((SportsSitesUiState) flowMutableState.getValue()).selectedSiteId)) {
                    break;
                }
            }
            site = (SportsSite) obj;
        }
        SportsSite resolvedSite = site;
        // Still null only when the site list is empty.
        if (resolvedSite == null) {
            resolvedSite = (SportsSite) CollectionsKt.firstOrNull(((SportsSitesUiState) flowMutableState.getValue()).sites);
        }
        // Text before the first "|", or the whole id when there is none: "sling|abc" gives
        // "sling", "abc" gives "abc".
        String prefix = StringsKt.substringBefore(channelId, "|", channelId);
        Iterator<Object> iterator5 = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
        while (true) {
            if (!iterator5.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator5.next();
            // The prefix match ignores case, unlike the exact siteId match above, so "SLING|abc"
            // finds site "sling".
            if (StringsKt.equals(((SportsSite) obj).id, prefix, true)) {
                break;
            }
        }
        SportsSite foundSite = (SportsSite) obj;
        // provider comes from the channel's own prefix; resolvedSite is used only when no site
        // matches that prefix.
        SiteProvider provider = foundSite != null ? foundSite.provider : null;
        StringBuilder append = new StringBuilder().append("SportsSitesViewModel.getPlayableUrl siteId=").append(siteId).append(" channelId=").append(channelId).append(" prefix=").append(prefix).append(" resolvedSite=");
        String resolvedSiteId = resolvedSite != null ? resolvedSite.id : null;
        Log.d("FocuTV-Resolve", append.append(resolvedSiteId).toString());
        SiteProvider siteProvider;
        String playableUrl;
        if (!StringsKt.startsWith(channelId, "http://", false) && !StringsKt.startsWith(channelId, "https://", false)) {
            if (provider == null) {
                // With no prefix match, the whole channel id goes to the resolved site's provider:
                // getPlayableUrl first, then getPlayableUrlForRawUrl when that gives null; the
                // result is null when there is no site or provider.
                if (resolvedSite != null && (siteProvider = resolvedSite.provider) != null
                        && (playableUrl = siteProvider.getPlayableUrl(channelId)) != null) {
                    channelId = playableUrl;
                } else if (resolvedSite != null && (siteProvider = resolvedSite.provider) != null) {
                    channelId = siteProvider.getPlayableUrlForRawUrl(channelId);
                } else {
                    channelId = null;
                }
            } else {
                // Only the sling provider receives the channel id with its site prefix
                if (!StringsKt.equals(provider.getSiteId(), "sling", true)) {
                    // Other providers get only the part after the first "|": "site2|123" becomes
                    // "123", and an id without "|" is passed unchanged.
                    channelId = StringsKt.substringAfter(channelId, "|", channelId);
                }
                playableUrl = provider.getPlayableUrl(channelId);
                // A null from getPlayableUrl falls back to the raw-URL method, whose result is
                // returned even when it is null.
                if (playableUrl == null) {
                    channelId = provider.getPlayableUrlForRawUrl(channelId);
                } else {
                    channelId = playableUrl;
                }
            }
        } else if (resolvedSite != null) {
            siteProvider = resolvedSite.provider;
            if (siteProvider != null) {
                String preserved = siteProvider.getPlayableUrlForRawUrl(channelId);
                if (preserved != null) {
                    channelId = preserved;
                }
            }
        }
        Log.d("FocuTV-Resolve", "SportsSitesViewModel.getPlayableUrl -> " + channelId);
        return channelId;
    }

    /**
     * Uses the same site fallback chain as resolvePlayableUrl but no prefix lookup, so the raw URL
     * always goes to the resolved site's provider. Unlike the URL branch there, a null answer or a
     * missing site or provider returns null and not the input.
     */
    public final String resolvePlayableUrlForRawUrl(String siteId, String rawUrl) {
        SportsSite site;
        Iterator iterator;
        Object obj;
        Iterator iterator2;
        Object obj2;
        Intrinsics.checkNotNullParameter(rawUrl, "rawUrl");
        MutableStateFlow flowMutableState = this.mutableState;
        // A null or blank siteId skips the exact-id search.
        if (siteId != null && !StringsKt.isBlank(siteId)) {
            Iterator iterator3 = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
            while (true) {
                iterator2 = iterator3;
                if (!iterator2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = iterator2.next();
                if (!Intrinsics.areEqual(((SportsSite) obj2).id, siteId)) {
                    iterator3 = iterator2;
                } else {
                    break;
                }
            }
            site = (SportsSite) obj2;
            if (site == null) {
                Iterator iterator4 = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
                while (true) {
                    iterator = iterator4;
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (!Intrinsics.areEqual(((SportsSite) obj).id, ((SportsSitesUiState) flowMutableState.getValue()).selectedSiteId)) {
                        iterator4 = iterator;
                    } else {
                        break;
                    }
                }
                site = (SportsSite) obj;
            }
        } else {
            iterator = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
            while (true) {
                Iterator<Object> iterator5 = iterator;
                if (!iterator5.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator5.next();
                if (!Intrinsics.areEqual(((SportsSite) obj).id, ((SportsSitesUiState) flowMutableState.getValue()).selectedSiteId)) {
                    iterator = iterator5;
                } else {
                    break;
                }
            }
            site = (SportsSite) obj;
        }
        SportsSite resolvedSite = site;
        if (resolvedSite == null) {
            resolvedSite = (SportsSite) CollectionsKt.firstOrNull(((SportsSitesUiState) flowMutableState.getValue()).sites);
        }
        StringBuilder append = new StringBuilder().append("SportsSitesViewModel.getPlayableUrlForRawUrl siteId=").append(siteId).append(" rawUrl=").append(rawUrl).append(" resolvedSite=");
        Log.d("FocuTV-Resolve", append.append(resolvedSite != null ? resolvedSite.id : null).toString());
        String resolvedUrl = null;
        if (resolvedSite != null) {
            SiteProvider siteProvider = resolvedSite.provider;
            if (siteProvider != null) {
                resolvedUrl = siteProvider.getPlayableUrlForRawUrl(rawUrl);
            }
        }
        Log.d("FocuTV-Resolve", "SportsSitesViewModel.getPlayableUrlForRawUrl -> " + resolvedUrl);
        return resolvedUrl;
    }

    /**
     * Only warns when the provider list is empty; otherwise each call starts a new CoroutineTask
     * in viewModelScope and neither keeps nor cancels its job.
     */
    public final void loadAggregatedMatches() {
        StringBuilder builder = new StringBuilder("[loadAggregatedMatches] START providers=");
        List currentProviders = this.providers;
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentProviders, 10));
        for (Object p : currentProviders) {
            ids.add(((SiteProvider) p).getSiteId());
        }
        Log.d("SportsSitesVM", builder.append(ids).toString());
        if (currentProviders.isEmpty()) {
            Log.w("SportsSitesVM", "[loadAggregatedMatches] NO PROVIDERS - skipping");
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(this));
        }
    }

    /**
     * Reselects the current site, or the first site when the selected id is blank.
     * Aggregated matches are reloaded either way.
     */
    public final void refresh() {
        MutableStateFlow flowMutableState = this.mutableState;
        String currentSelectedSiteId = ((SportsSitesUiState) flowMutableState.getValue()).selectedSiteId;
        if (!StringsKt.isBlank(currentSelectedSiteId)) {
            // The site's caches are dropped first so that selectSite starts a fresh load.
            this.channelsBySite.remove(currentSelectedSiteId);
            this.matchesBySite.remove(currentSelectedSiteId);
            selectSite(currentSelectedSiteId);
        } else if (!((SportsSitesUiState) flowMutableState.getValue()).sites.isEmpty()) {
            selectSite(((SportsSite) CollectionsKt.first(((SportsSitesUiState) flowMutableState.getValue()).sites)).id);
        }
        loadAggregatedMatches();
    }

    /**
     * Matches the id exactly, case included. An unknown id is logged and ignored, leaving state,
     * caches and any running load as they are.
     */
    public final void selectSite(String siteId) {
        Object obj;
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        MutableStateFlow flowMutableState = this.mutableState;
        Iterator iterator = ((SportsSitesUiState) flowMutableState.getValue()).sites.iterator();
        while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (!Intrinsics.areEqual(((SportsSite) obj).id, siteId)) {
                    continue;
                } else {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        SportsSite selectedSite = (SportsSite) obj;
        if (selectedSite == null) {
            StringBuilder builder = new StringBuilder("[selectSite] siteId=").append(siteId).append(" NOT FOUND in sites=");
            Iterable iterable = ((SportsSitesUiState) flowMutableState.getValue()).sites;
            ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object s : iterable) {
                ids.add(((SportsSite) s).id);
            }
            Log.w("SportsSitesVM", builder.append(ids).toString());
            return;
        }
        Log.d("SportsSitesVM", new StringBuilder("[selectSite] siteId=").append(siteId).append(" siteName=").append(selectedSite.name).toString());
        // The earlier load is cancelled before either branch, so even switching to a cached site
        // stops a fresh load still in progress.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        List cachedChannels = (List) this.channelsBySite.get(siteId);
        // An empty cached list counts as no cache for that kind.
        List resolvedChannels = (cachedChannels != null && !cachedChannels.isEmpty()) ? cachedChannels : null;
        List cachedMatches = (List) this.matchesBySite.get(siteId);
        List resolvedMatches = (cachedMatches != null && !cachedMatches.isEmpty()) ? cachedMatches : null;
        EmptyList channelSourceEmpty = EmptyList.INSTANCE;
        // A fresh load starts only when both caches are missing or empty; with just one present,
        // the cached branch runs and shows the other list empty.
        if (resolvedChannels == null && resolvedMatches == null) {
            Log.d("SportsSitesVM", "[selectSite] siteId=" + siteId + " no cache - starting fresh load");
            // Mask 17 = 1+16 keeps the site list and the fifth field; it sets the selected id,
            // empties both lists, sets the flag true and the last field null.
            SportsSitesUiState loadingState = SportsSitesUiState.copy((SportsSitesUiState) flowMutableState.getValue(), null, siteId, channelSourceEmpty, channelSourceEmpty, null, true, null, 17);
            flowMutableState.getClass();
            flowMutableState.setValue(loadingState);
            // The new job is stored so the next selectSite can cancel it.
            this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SiteChannelsLoad(this, siteId, selectedSite));
        } else {
            Log.d("SportsSitesVM", new StringBuilder("[selectSite] siteId=").append(siteId).append(" using CACHED data channels=")
                    .append(resolvedChannels != null ? Integer.valueOf(resolvedChannels.size()) : null)
                    .append(" matches=")
                    .append(resolvedMatches != null ? Integer.valueOf(resolvedMatches.size()) : null)
                    .toString());
            // Same mask 17 as above, but the lists come from the cache and the flag is set false.
            SportsSitesUiState cachedState = SportsSitesUiState.copy((SportsSitesUiState) flowMutableState.getValue(), null, siteId, resolvedChannels != null ? resolvedChannels : channelSourceEmpty, resolvedMatches != null ? resolvedMatches : channelSourceEmpty, null, false, null, 17);
            flowMutableState.getClass();
            flowMutableState.setValue(cachedState);
        }
    }

    public final StateFlow getUiState() {
        return uiState;
    }

}
