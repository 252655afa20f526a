package com.bridenor.ane.context;

/**
 * The project holds no function of this context yet.
 */
public class ContextChartboost extends BaseContext
{
}
