package com.calnetro.energy.eventbus;

/**
 * Posted when a push reports a family invitation. Carries no fields.
 */
public class EbFamilyInviteBean {
}
