package com.calnetro.energy.eventbus;

/**
 * Posted after the current plant was deleted. Carries no fields.
 */
public class EbDeletePlant {
}
