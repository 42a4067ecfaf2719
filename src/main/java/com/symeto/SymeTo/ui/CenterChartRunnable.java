/*
 * Sets the result panel's chart origin Y to half the chart's preferred height, its vertical
 * middle.
 */
package com.symeto.SymeTo.ui;

public final class CenterChartRunnable implements Runnable {
    private ResultPanel panel;

    public CenterChartRunnable(ResultPanel source) {
        this.panel = source;
    }

    @Override
    public final void run() {
        this.panel.chartPanel.setOriginY(this.panel.chartPanel.getPrefHeight() / 2.0F);
    }
}
