/*
 * Library exceptions that carry a numeric code and a message. The code is looked up in a static
 * table when only the code is given. The module's own exception subclasses pass their codes
 * through here.
 */
package com.lorrono.pim.exceptions;

import java.util.HashMap;

/**
 * An error of the PIM library, identified by its code.<BR>
 */
public class PimException extends Exception {

    /**
     * The message for each code.<BR>
     */
    private static HashMap m_oMessages = new HashMap();

    static {
        // The keys are Long objects, so the lookup must also box its code as a Long. A code
        // without an entry, for example 7, has no message.
        m_oMessages.put(new Long(6), "No LDAP server is given for the address book");
        m_oMessages.put(new Long(13), "The end time is before the start time");
        m_oMessages.put(new Long(28), "An exception date is not valid");
        m_oMessages.put(new Long(46), "The root folder of the mailbox could not be found");
        m_oMessages.put(new Long(55), "The days of the week are not valid");
        m_oMessages.put(new Long(56), "The days of the month are not valid");
        m_oMessages.put(new Long(59), "The appointment has no start or end time");
        m_oMessages.put(new Long(60), "The recurrence pattern has no type");
        m_oMessages.put(new Long(61), "The recurrence ends before the appointment");
        m_oMessages.put(new Long(62), "The user name or password was refused");
        m_oMessages.put(new Long(63), "The server cannot be reached");
    }

    /**
     * The code is set once in the constructor and only read afterwards through getCode.
     */
    private long m_lCode;

    public PimException(long lCode) {
        // For a code missing from the table, get returns null, so the exception's getMessage
        // returns null.
        this(lCode, (String)m_oMessages.get(new Long(lCode)));
    }

    public PimException(long lCode, String szMessage) {
        super(szMessage);
        m_lCode = lCode;
    }

    public long getCode() {
        return m_lCode;
    }
}
