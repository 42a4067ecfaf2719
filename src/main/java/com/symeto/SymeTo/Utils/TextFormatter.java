/*
 * Formats numbers as full-width digits or zero-padded text, and packs lists to and from strings,
 * with commas between items and "<>" between groups. formatPadded and formatPaddedWith clear and
 * refill one shared buffer, so the object they return is overwritten by the next call.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ap;

public final class TextFormatter {
  public ap output;
  private ap buffer;
    
  public TextFormatter() {
	  output = new ap();
	  buffer = new ap();
  }
	
  public final String formatFullWidth(int i) {
	  String v = Integer.toString(i);
	  v = toFullWidth(v);
	  output.b(0);
	  return v;
  }
  
  private String toFullWidth(String s) {
        if (s != null) {
            ap fwstring = new ap(s);
            char c;
            
            for (int i = 0; i < fwstring.length(); i++) {
                c = fwstring.charAt(i);
                
                if (c >= '0' && c <= '9') {
                	// Adding 0xFEE0 moves ASCII '0'..'9' (0x30..0x39) to the fullwidth digits
                	// U+FF10..U+FF19; other characters stay as they are.
                	fwstring.a(i, (char)(c + 0xFEE0));
                }
            }
            return fwstring.toString();
        } else {
            return null;
        }
     }
  
  public final ap formatPadded(int i, int width) {
	  buffer.b(0);
	  padNumber(i, width, buffer);
	  return buffer;
  }
  
  public final ap formatPaddedWith(String prefix, int i, int width) {
	  buffer.b(0);
	  buffer.a(prefix);
	  padNumber(i, width, buffer);
	  return buffer;
  }
  
  public static void padNumber(int i, int width, ap buffer) {
	  if(i != 0) {
		  // len counts digits: log10(345)+1 = 3.54 truncates to 3, so width 5 runs the zero loop
		  // twice, and numbers wider than width get no rounds.
		  int len = (int)(Math.log10(i)+1);
		  for(int k = 0;k < width-len;k += 1) {
			  buffer.c(0);
		  }
		  buffer.c(i);
	  } else {
		  // log10(0) is negative infinity, so 0 is handled apart, with width rounds of the zero
		  // loop.
		  for(int k = 0;k < width;k += 1) {
			  buffer.c(0);
		  }
	  }
  }
  
  /**
   * Example: the groups [a,b] and [c] pack to "a,b<>c".
   */
  public static String joinGroups(a_2<a_2<String>> groups) { //pack
    String s = "";
    for(int i = 0;i < groups.b;i += 1) {
    	s += joinStrings(groups.a(i));
    	if(i < groups.b-1) {
    		s += "<>";
    	}
    }
    return s;
  }
  
  public static String joinInts(a_2<Integer> ints) {
	    String s = "";
	    for(int i = 0;i < ints.b;i += 1) {
	    	s += String.valueOf(ints.a(i));
	    	if(i < ints.b-1) {
	    		s += ",";
	    	}
	    }
	    return s;
	  }
	  
  public static String joinStrings(a_2<String> strings) {
    String s = "";
    for(int i = 0;i < strings.b;i += 1) {
    	s += strings.a(i);
    	if(i < strings.b-1) {
    		s += ",";
    	}
    }
    return s;
  }
  
  public static a_2<a_2<String>> splitGroups(String packed, a_2<a_2<String>> out) {
	out.f();
	
	if(packed.equals("")) {
		return out;
	}
	
  	// Limit -1 keeps empty pieces, so "a<><>b" gives three groups with an empty middle one. An
  	// empty string gives no groups, not one empty group.
  	String[] pieces = packed.split("<>", -1);
  	for(String s : pieces) {
  		a_2<String> group = new a_2<String>();
  		out.a(group);
  		if(!s.equals("")) {
  			splitStrings(s, group);
  		}
  	}
  	
    return out;
  }
  
  public static a_2<Integer> splitInts(String packed, a_2<Integer> out) {
	out.f();
  	// A plain split drops trailing empty pieces and the check skips the rest, so "1,,2," gives 1
  	// and 2. A non-numeric piece makes Integer.valueOf throw NumberFormatException.
  	String[] pieces = packed.split(",");  
  	for(String s : pieces) {
  		if(!s.equals("")) {
  			out.a(Integer.valueOf(s));
  		}
  	}
	  
    return out;
  }
  
  public static a_2<String> splitStrings(String packed, a_2<String> out) {
	out.f();
  	String[] pieces = packed.split(",");  
  	for(String s : pieces) {
  		if(!s.equals("")) {
  			out.a(s);
  		}
  	}
  	
    return out;
  }
  
  public static a_2<String> parseStrings(String s) {
    return splitStrings(s, new a_2<String>());
  }

  /** Splits a comma-packed list, as parseStrings does. */
  public static a_2<String> split(String s) {
    return parseStrings(s);
  }

  /** Packs the strings into one comma-separated string, as joinStrings does. */
  public static String join(a_2<String> strings) {
    return joinStrings(strings);
  }

  /** A score or count as the game shows it: in the ASCII digits that every font style carries. */
  public final String format(int i) {
    return Integer.toString(i);
  }
  
}
