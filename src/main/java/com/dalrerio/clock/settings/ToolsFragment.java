/*
 * Once the view exists, wires the tools layout's two buttons to the stopwatch and timer service
 * starters, passing a context obtained at click time.
 */
package com.dalrerio.clock.settings;

import android.os.Bundle;
import android.view.View;

import com.dalrerio.clock.service.StopwatchServiceStarter;
import com.dalrerio.clock.service.TimerServiceStarter;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

/**
 * Tools tab: one button starts the stopwatch service, the other the timer service.
 */
public final class ToolsFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tools_stopwatch).setOnClickListener(
                clicked -> StopwatchServiceStarter.startStopwatchService(requireContext()));
        view.findViewById(R.id.tools_timer).setOnClickListener(
                clicked -> TimerServiceStarter.startTimerService(requireContext()));
    }

    @Override
    public int getLayoutId() {
        // This layout must contain tools_stopwatch and tools_timer; otherwise findViewById returns
        // null and onViewCreated throws.
        return R.layout.fragment_tools;
    }
}
