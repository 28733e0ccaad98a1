/*
 * Provides one click action chosen by variant. Variant 0 starts an update download through
 * MainViewModel unless one is already in progress. The default variant takes a stream from a list,
 * writes its id (or null) into two states and bumps a counter when an id was found. Field types
 * depend on the variant: for variant 0, first is a Context, second a MainViewModel and third a
 * VersionCheckResponseDto.
 */
package com.selvemex.tv.presentation;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selvemex.tv.R;
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto;
import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.presentation.screens.livetv.LiveTvScreenComposablesKt;

import java.util.List;

/**
 * Click action: variant 0 starts the update download, any other selects the first stream.
 */
public final class MainActivityStateAction implements I3.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final State state;

    public MainActivityStateAction(Object first, Object second, Object third, State state, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        v3.n_2 unit = v3.n_2.a;
        State state = this.state;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                // A click while isDownloading is true does nothing, so repeated clicks do not
                // start a second download.
                if (!((MainUiState) state.getValue()).isDownloading) {
                    int update_preparing = R.string.update_preparing;
                    Context context = (Context) first;
                    // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before the download
                    // request is made.
                    Toast.makeText(context, context.getString(update_preparing), 0).show();
                    ((MainViewModel) second).startUpdateDownload((VersionCheckResponseDto) third);
                }
                return unit;
            default:
                {
                    // The list lookup may return null, and then both states receive null.
                    ContentStream stream = (ContentStream) kotlin.collections.b_2.l0((List) first);
                    String id;
                    if (stream != null) {
                        id = stream.getId();
                    } else {
                        id = null;
                    }
                    int selectionVersion = LiveTvScreenComposablesKt.selectionVersion;
                    ((MutableState) second).setValue(id);
                    ((MutableState) third).setValue(id);
                    // The counter is raised only when an id was found, for example from 4 to 5. A
                    // null selection leaves it unchanged.
                    if (id != null) {
                        MutableIntState counter = (MutableIntState) state;
                        counter.setIntValue(counter.getIntValue() + 1);
                    }
                    return unit;
                }
        }
    }
}
