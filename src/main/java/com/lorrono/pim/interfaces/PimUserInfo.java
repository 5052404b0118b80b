/*
 * Log-on settings keyed by PimUserInfoParameter; set is overloaded to take either a text value or
 * a PimServerType value.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimServerType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;

/**
 * The values a container logs on with.<BR>
 */
public interface PimUserInfo {

    void set(PimUserInfoParameter parameter, String value) throws PimException;

    void set(PimUserInfoParameter parameter, PimServerType value) throws PimException;
}
