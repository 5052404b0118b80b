package com.lorrono.pim.interfaces;

/**
 * A logged-on session.<BR>
 */
public interface PimSession {
}
