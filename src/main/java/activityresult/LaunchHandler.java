/*
 * Launches a contract through a k registry under a string key. launch looks the key up in
 * registry.b and throws IllegalStateException when no value is found. Otherwise it adds the key to
 * registry.d around the call registry.b(code, contract, input) and takes it out again if that call
 * throws. mode only decides whether the contract is first cast to h.b_2; both branches otherwise
 * take the same steps. unregister passes the key to registry.e.
 */
package activityresult;

import d.k;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LaunchHandler extends ResultLauncher {
    
    public final int mode;
    public final k registry;
    public final String key;
    public final h.a_2 contract;

    public LaunchHandler(k registry, String key, h.a_2 contract, int mode) {
        super();
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch(Object obj) {
        switch (mode) {
            case 0: {
                LinkedHashMap requestCodes = this.registry.b;
                ArrayList launchedKeys = this.registry.d;
                Object requestCode = requestCodes.get(this.key);
                // The cast runs before the null check, so in mode 0 a contract that is not an
                // h.b_2 throws ClassCastException even for an unregistered key.
                h.b_2 typedContract = (h.b_2) this.contract;
                if (requestCode == null) {
                    String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + typedContract
                            + " and input " + obj
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(message.toString());
                }
                // The looked-up value must be a Number; its int value is what registry.b receives.
                int intValue = ((Number) requestCode).intValue();
                // Added before the call and removed in the catch, so a launch that throws leaves
                // no extra copy of the key in registry.d; the exception is then rethrown.
                launchedKeys.add(this.key);
                try {
                    this.registry.b(intValue, typedContract, obj);
                    return;
                } catch (Exception e) {
                    launchedKeys.remove(this.key);
                    throw e;
                }
            }
            // Any mode other than 0, negative values included, passes the contract on without the
            // extra cast.
            default: {
                ArrayList launchedKeys = this.registry.d;
                LinkedHashMap requestCodes = this.registry.b;
                Object requestCode = requestCodes.get(this.key);
                h.a_2 typedContract = this.contract;
                if (requestCode == null) {
                    String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + typedContract
                            + " and input " + obj
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(message.toString());
                }
                int intValue = ((Number) requestCode).intValue();
                launchedKeys.add(this.key);
                try {
                    this.registry.b(intValue, typedContract, obj);
                    return;
                } catch (Exception e) {
                    launchedKeys.remove(this.key);
                    throw e;
                }
            }
        }
    }

    public void unregister() {
        this.registry.e(this.key);
    }
}
