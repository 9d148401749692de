/*
 * Holds the auth repository passed in and rejects null at construction through the Intrinsics
 * parameter check.
 */
package stream.ui;

import app.stream.auth.DirectvAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class StreamHolder {

    public final DirectvAuthRepository streamRepository;

    public StreamHolder(DirectvAuthRepository streamRepository) {
        Intrinsics.checkNotNullParameter(streamRepository, "streamRepository");
        this.streamRepository = streamRepository;
    }
}
