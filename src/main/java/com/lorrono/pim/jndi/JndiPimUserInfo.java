package com.lorrono.pim.jndi;

import com.lorrono.pim.PimServerType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.interfaces.PimUserInfo;

import java.util.HashMap;

/**
 * The values a JNDI container logs on to the directory with (the JNDI_LDAP_* values).<BR>
 */
public class JndiPimUserInfo implements PimUserInfo {

    private HashMap m_oValues = new HashMap();

    public void set(PimUserInfoParameter oParameter, String szValue) {
        m_oValues.put(oParameter, szValue);
    }

    public void set(PimUserInfoParameter oParameter, PimServerType oValue) {
        m_oValues.put(oParameter, oValue);
    }

    public String get(PimUserInfoParameter oParameter) {
        return (String)m_oValues.get(oParameter);
    }
}
