/*
 * Plain holder pairing a text label with an integer value for the charts.
 */
package com.marshalchen.common.uimodule.chart;

/**
 * 
 * <br>统计图的对象
 */
 public final class ChartEntry {
		public String label;
		public int value;
}
