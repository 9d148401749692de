/*
 * One-argument callback that casts its input to a String and passes it to selectSite on the
 * captured view model, then returns Unit. Every id does the same thing.
 */
package app.ui.multiview;

import app.sports.SportsSitesViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StringConsumer implements Function1 {
    public final int $r8$classId;
    public final SportsSitesViewModel f$0;

    public StringConsumer(SportsSitesViewModel sportsSitesViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = sportsSitesViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        // A non-String argument fails this cast. A null passes the cast but is then rejected by
        // checkNotNullParameter, which names the parameter "it", before selectSite is reached.
        String str = (String) obj;
        SportsSitesViewModel viewModel = this.f$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                viewModel.selectSite(str);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                viewModel.selectSite(str);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(str, "it");
                viewModel.selectSite(str);
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                viewModel.selectSite(str);
                break;
        }
        return Unit.INSTANCE;
    }
}
