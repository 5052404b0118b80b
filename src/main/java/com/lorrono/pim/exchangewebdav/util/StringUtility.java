package com.lorrono.pim.exchangewebdav.util;

import HTTPClient.HTTPResponse;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;

/**
 * This is a utility class providing various String related methods.
 */
public abstract class StringUtility {

    private StringUtility() {}

    /**
     * isItValid
     *
     * @param    szNameToCheck  a  String
     *
     * @return   a  boolean
     */
    public static boolean isItValid( String szNameToCheck ) {
	// A string of spaces counts as valid. Only null and "" fail.
	if( ( szNameToCheck != null ) && ( !szNameToCheck.equals( "" ) ) ) {
	    return true;
        }
        else {
	    return false;
        }
    }

    public static boolean isItValidEmail( String szEmail ) {
	// Only an '@' somewhere is required, so "@" alone or "a@b@c" pass. An empty string fails
	// because it has no '@'.
	if( 
	  ( szEmail   != null ) && 
          ( szEmail   != "" )  &&
	  ( szEmail.indexOf( "@" ) != -1 )
	) {
	    return true;
        }
        else {
	    return false;
        }
    }
    
    /**
     * Matches are found left to right without overlap, and replaced text is not scanned again. For
     * example, "aaa" with "aa" replaced by "b" gives "ba". replace must hold at least one char; an
     * empty one throws ArrayIndexOutOfBoundsException on any non-empty string.
     */
    public static java.lang.StringBuffer replace(char[] string, char[] replace, char[] replaceWith)
    {
        StringBuffer sb = new StringBuffer();
        
        for(int i=0; i<string.length; i++)
        {
            if(string[i]==replace[0])
            {
                //might be string to be replaced
                boolean found = true;
                for(int j=0; j<replace.length; j++)
                {
                    // The length check stops a match from running past the end, so a partial match
                    // at the tail is copied as it is.
                    if (i+j>=string.length || string[i+j]!=replace[j])
                    {
                        //not really found
                        found = false;
                        break;
                    }
                }
                if (found == true)
                {
                    //found it, replace it with replacing char array
                    sb.append(replaceWith);
                    //advance index to the end of replace array
                    i = i+replace.length-1;
                    // Together with the loop's i++, this makes i land just past the match. A match
                    // of length 2 at 0 sets i to 1, and the next char read is at 2.
                    continue; //advances one more 
                }
            }
            sb.append(string[i]);
        }
        return sb;

    }
    
    public static String replace(String string, String replace, String replaceWith)
    {
        // Throws NullPointerException if any argument is null.
        return (replace(string.toCharArray(), replace.toCharArray(), replaceWith.toCharArray())).toString();
    }
    
    public static String replace(String string, char replace, char replaceWith)
    {
        char[] r = new char[1];
        r[0] = replace;
        
        char[] rw = new char[1];
        rw[0] = replaceWith;
        
        return (replace(string.toCharArray(), r, rw)).toString();
    }
    
    public static java.lang.StringBuffer replace(java.lang.StringBuffer string, 
                                                 char replace, char replaceWith)
    {
        char[] r = new char[1];
        r[0] = replace;
        
        char[] rw = new char[1];
        rw[0] = replaceWith;
        
        
        // Works on a copy. The StringBuffer passed in is left unchanged, and a new one is
        // returned.
        return (replace(getCharArray(string), r, rw));
    }
    
    public static String replace(java.lang.StringBuffer string, 
                                 java.lang.StringBuffer replace, 
                                 java.lang.StringBuffer replaceWith)
    {
        
        return (replace(getCharArray(string), 
                        getCharArray(replace), 
                        getCharArray(replaceWith))).toString();
    }
    
    public static String remove( String string, String toRemove )
    {
        return replace( string, toRemove, "" );
    }
    
    public static char[] getCharArray(java.lang.StringBuffer sb)
    {
        if (sb == null)
        {
            // Null gives an empty array, not an exception.
            return new char[0];
        }
        char[] s = new char[sb.length()];
        for (int i=0; i<sb.length(); i++)
        {
            s[i] = sb.charAt(i);
        }
        return s;
    }
    
    public static String stripOutJustEmail( String junkEmailAddress )
    {
        if( (junkEmailAddress == null) || (junkEmailAddress == "") )
        {
            return "";
        }
        //sample passed in => Display Name <display.name@host.example>

        int startIndex = junkEmailAddress.indexOf("<");
        // With no '<', startIndex is -1, which indexOf treats as 0; the test below then returns
        // the input unchanged. A '>' that comes before the '<' is not found.
        int endIndex = junkEmailAddress.indexOf(">", startIndex);
        if ( (startIndex != -1) && (endIndex != -1) )
        {
            //valid e-mail was returned
            //get just data between <>
            String firstParse = junkEmailAddress.substring(startIndex + 1, endIndex);
            
            String finalEmail = firstParse;
            
            startIndex = firstParse.lastIndexOf("=");
            if (startIndex != -1)
            {
                //well contains an = sign
                endIndex = firstParse.length();
                finalEmail = firstParse.substring(startIndex + 1,endIndex);
            }
            //now pull out any special characters
            if (finalEmail.indexOf("+2E") != -1)
            {
                finalEmail = StringUtility.replace( finalEmail, "+2E", "." );
            }
            if (finalEmail.indexOf("+5F") != -1)
            {
                finalEmail = StringUtility.replace( finalEmail, "+5F", "_" );
            }
            
            return finalEmail;
        }
        else
        {
            return junkEmailAddress;
        }
    }
    
    /**
     * Steps to the next filter string by raising the last char. A trailing 'Z', 'z' or ' ' is
     * dropped and the char before it is raised instead. "ab" gives "ac", "abz" gives "ac" and "zz"
     * gives null. An empty string throws StringIndexOutOfBoundsException.
     */
    public static String advanceFilterString( String initialFilterString )
    {
        if( initialFilterString == null)
        {
            return null;
        }

        int lengthOfString = initialFilterString.length();
        
        int asciich = initialFilterString.charAt(lengthOfString - 1);
        
        if ( ( ( char ) asciich == 'Z' ) || ( ( char ) asciich == 'z' ) || ( ( char ) asciich == ' ' ) )
        {
            //reached end of the string
            
            if (lengthOfString == 1)
            {
                //returning null indicates we reached the last possible filter move
                return null;
            }
            else
            {
                return advanceFilterString( initialFilterString.substring( 0, lengthOfString - 1 ) );
            }
        }
        else
        {
            String finalString = "";
        	asciich++;
        	char[] lastCh = new char[1];
        	lastCh[0] = (char)asciich;
        	finalString = (new StringBuffer(initialFilterString.substring(0,lengthOfString - 1))).append(new String(lastCh)).toString();
        	
        	return finalString;
        }
    }
    
    /**
     * Only ASCII letters are kept; digits, spaces and accented letters are replaced. The length is
     * unchanged, so "a-b1" with '_' gives "a_b_".
     */
    public static String replaceSpecialCharacters(String mixedString, char toReplaceWith)
    {
        //whether lower case ore capital, replace anything that is not A-Z or a-z with given character
        char[] characters = mixedString.toCharArray();
        for(int i = 0; i < characters.length; i++)
        {
            //get charater
            char ch = characters[i];
            //now determine whether it's A-Z
            if( !( ( (ch >= 'A') && (ch <= 'Z') ) || ( (ch >= 'a') && (ch <= 'z') ) ) ) 
            {
                characters[i] = toReplaceWith;
            }
        }
        
        return String.copyValueOf(characters);
    }
    
    public static String replaceSpecialCharactersExceptSpace(String mixedString, char toReplaceWith)
    {
        //whether lower case ore capital, replace anything that is not A-Z, a-z or space with given character
        char[] characters = mixedString.toCharArray();
       
        for(int i = 0; i < characters.length; i++)
        {
            //get character
            char ch = characters[i];
            //now determine whether it's A-Z
            if( !( ( (ch >= 'A') && (ch <= 'Z') ) || ( (ch >= 'a') && (ch <= 'z') ) || (ch == ' ') ) )
            {
                characters[i] = toReplaceWith;
            }
        }
        
        return String.copyValueOf(characters);
    }
    
    public static String replaceSpecialCharactersExceptNumbersAndSpace(String mixedString, char toReplaceWith)
    {
        //whether lower case ore capital, replace anything that is not A-Z, a-z, 0-9 or space with given character
        char[] characters = mixedString.toCharArray();
       
        for(int i = 0; i < characters.length; i++)
        {
            //get character
            char ch = characters[i];
            //now determine whether it's A-Z
            if( !( ( (ch >= 'A') && (ch <= 'Z') )  || (ch == ' ') || ( (ch <= '9') && (ch >= '0')) || ( (ch >= 'a') && (ch <= 'z')) ) )
            {
                characters[i] = toReplaceWith;
            }
        }
        
        return String.copyValueOf(characters);
    }
    
    public static String getTextAfterEncoding( HTTPResponse httpResponse ) throws ExWebDavPimException
    {
        try
        {
        	// A missing Content-Type header falls through to getText(). The test is
        	// case-sensitive, so "Charset=" counts as no charset and the body is read as UTF-8.
        	String contentType = httpResponse.getHeader("Content-Type");
        	String newStr = new String();
        	//no charset given in the header: decode the body as UTF-8
        	if ( contentType != null && contentType.indexOf("charset") == -1)
        	{
        		byte[] data = httpResponse.getData();
            	newStr = new String(data,"UTF-8");
        	}
        	else
        	{
        		newStr = httpResponse.getText();
        	}
        	
        	return newStr;
        }
        catch (Exception e)
        {
        	// Any failure, including a null httpResponse, surfaces as ExWebDavPimException.
        	throw new ExWebDavPimException(e);
        }
    	
    }
    // case insensitive indexOf
    public static int indexOfIgnoreCase( String str, String indexString ){
	// Both strings are lower-cased with the default locale, and the index is into that copy.
	// Returns -1 when not found.
	String modString = str.toLowerCase();
	String modIndexString = indexString.toLowerCase();
	return modString.indexOf( modIndexString );
    }    
}
