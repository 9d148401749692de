/*
 * Calls a stored callback with a device's id: invoke reads device.getId(), passes it to onSelect
 * and returns Unit.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.data.model.PanelDevice;

public final class DeviceIdClickAction implements kotlin.jvm.functions.Function0 {

    public final int caseIndex;

    public final kotlin.jvm.functions.Function1 onSelect;
    public final PanelDevice device;


    public DeviceIdClickAction(kotlin.jvm.functions.Function1 onSelect, PanelDevice device, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.device = device;

    }

    @Override
    public final Object invoke() {
        Integer id;

        // Both branches do the same thing, so caseIndex does not change the outcome; the id
        // reaches onSelect as returned, even when it is null.
        switch (this.caseIndex) {
            default:
                id = device.getId();
                onSelect.invoke(id);
                break;

            case 0:
                id = device.getId();
                onSelect.invoke(id);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

}
