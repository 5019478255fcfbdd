/*
 * Static helpers for strings and numbers, with no shared state, so they can be called in any
 * order. They cover byte length, literal replacement, HTML and JavaScript escaping,
 * control-character and space cleanup, splitting into lists and key=value Properties, padded
 * numbers, byte sizes, Chinese capital currency amounts and percentages whose parts sum to 100.
 * toPair builds on split, and chopWhitespace uses filterNull to turn null into "".
 */
package wfc.service.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import wfc.service.exception.InnerException;

public class StringHelper
{
	/**
    * <p>得到字串的实际长度 ，用于计算存到数据库里的真正字节数。 </p>
    *
    * @param s 输入字符
    * @return 实际的字节数
    */
	public static int realLength( String s )
	{
		 if ( s==null ) return 0;
		 // getBytes() uses the platform default charset, so the count for non-ASCII text depends
		 // on that setting.
		 return s.getBytes().length;
	}

   /**
    * <p>用新的字串替换一些字串的子串。</p>
    *
    * @param orig String被修改的字符串
    * @param old String要替换的子串
    * @param replace String新的字符串
    * @return 被修改的字符串
    */
    public static String replaceAll( String orig , String old, String replace )
	{
		if ( orig==null || orig.equals("") ) return "";
        if ( old==null || old.equals("") ) return orig;
        if ( replace==null ) replace = "";
        
        StringBuffer strBuffer = new StringBuffer("");
        // Matches are literal and don't overlap, scanning left to right: replacing "aa" with "b"
        // in "aaa" gives "ba". A null replace deletes each match.
        int start = 0, index = orig.indexOf(old);
        while (index >= 0) {
            strBuffer.append(orig.substring(start, index));
            strBuffer.append(replace);
            start = index + old.length();
            index = orig.indexOf(old, start);
        }
        strBuffer.append(orig.substring(start, orig.length()));
		return new String(strBuffer);
	}
    
    /**
    * <p>替换字符串中的HTML特殊字符。</p>
    *
    * @param s String 要替换的字符串
    * @return String 替换后的字符串
    */
    public static String replaceHTMLSymbol( String s )
	{
		if ( s==null ) return "";
        // Runs in a single pass, so the entities it adds are not escaped again. Text that is
        // already escaped is escaped twice: "&lt;" becomes "&amp;lt;".
        StringBuffer strBuffer = new StringBuffer("");
		for( int i=0; i<s.length(); i++ ) {
			switch( s.charAt(i) ) {
				case '<':
					strBuffer.append("&lt;");
					break;
				case '>':
					strBuffer.append("&gt;");
					break;
				case '&':
					strBuffer.append("&amp;");
					break;
				case '"':
					strBuffer.append("&quot;");
					break;
                case '\'':
                    strBuffer.append("&#39;");
                    break;
				default:
					strBuffer.append(s.charAt(i));
					break;
			}
		}
		return new String(strBuffer);
	}
    
    /**
    * <p>替换字符串中的JavaScript特殊字符（'、"、\r\n等）。</p>
    *
    * @param s String 要替换的字符串
    * @return String 替换后的字符串
    */
    public static String replaceJavaScriptSymbol( String s )
	{
		if ( s==null ) return "";
        StringBuffer strBuffer = new StringBuffer("");
		for( int i=0; i<s.length(); i++ ) {
			switch( s.charAt(i) ) {
				case '\n':
					strBuffer.append("\\n");
					break;
				case '\r':
					strBuffer.append("\\r");
					break;
				case '"':
					strBuffer.append("\\\"");
					break;
				case '\'':
					strBuffer.append("\\'");
					break;
				// The backslash is doubled as well, so one already in the input cannot combine
				// with the next character into a different escape.
				case '\\':
					strBuffer.append("\\\\");
					break;
				default:
					strBuffer.append(s.charAt(i));
					break;
			}
		}
		return new String(strBuffer);
	}
	
    /**
    * <p>去除字串中除制表、换行、回车以外的控制字符</p>
    *
    * @param s String 要去除特殊字符的字符串
    * @return String 去除特殊字符的字符串
    */
    public static final String chopWhitespace( String s )
	{
		s = filterNull(s);
		StringBuffer strBuffer = new StringBuffer("");
		for( int i=0; i<s.length(); i++ ) {
			char c = s.charAt(i);
			// Keeps tab, LF, CR and any character from 0x20 up that is not an ISO control
			// character, so DEL and 0x80–0x9F are dropped too.
			if( c==0x9||c==0xA||c==0xD||(c>=0x20 && !Character.isISOControl(c)) )
				strBuffer.append(c);
		}
		return new String(strBuffer);
	}
    
    /**
    * <p>合并字符串中的空格,实现多个空格换成一个空格。</p>
    *
    * @param s String 要替换的字符串
    * @return String 替换后的字符串
    */
    public static String mergeSpace( String s )
	{
		// s must not be null, because s.length() is called with no null check.
		StringBuffer dest = new StringBuffer("");
		
		boolean spaceFlag = false;
		for( int i=0; i<s.length(); i++ )
		{
			char c = s.charAt(i);
			// Only Unicode space separators count, so tabs and line breaks are kept and they end a
			// run. The first space of each run is the one kept.
			if( Character.isSpaceChar(c) )
			{
				if( !spaceFlag )
				{
					dest.append(c);
					spaceFlag = true;
				}
			}
			else
			{
				dest.append(c);
				spaceFlag = false;
			}
		}
		return new String(dest);
	}
    
    /**
    * <p>将一个字符串按照指定的分隔字符串，拆分成一个List。</p>
    *
    * @param str String 被拆分的字符串
    * @param separator 指定的分隔字符串
    * @return List 拆分成的List
    */
    public static List<String> split( String str , String separator )
	{
		if ( str==null ) return null;
		List<String> vct = new ArrayList<String>();
        // The trailing separator makes the last piece be found by the same loop. Adjacent
        // separators give empty items: "a,,b" with "," gives ["a","","b"], and "" gives [""].
        String strT = str + separator;
		int start = 0, index = strT.indexOf(separator,0);
		while (index >= 0) {
			vct.add(strT.substring(start, index));
			start = index + separator.length();
			index = strT.indexOf(separator, start);
		}
        
		return vct;
	}
    
    /**
    * <p>将字符串转化为一个Prop，格式为：key=value;...。</p>
    *
    * @param str String 指定字符串
    * @param separator 指定分隔符号
    * @return Prop 生成的Prop
    */
    public static Properties toPair( String str , char separator )
	{
		Properties prop = new Properties();
		List<String> vct = StringHelper.split( str , String.valueOf( separator ) );
 
		String key,value;
		int index;
		for( int i=0; i<vct.size(); i++ )
		{
			String strTemp = vct.get(i);
        
			index = strTemp.indexOf( "=" );
			// One piece without '=' makes the whole result null, and so does a trailing separator,
			// because it yields an empty last piece. Each piece is cut at its first '='. With ';',
			// "a=1; b = 2" gives a=1 and b=2, and a later duplicate key overwrites the earlier
			// one.
			if ( index < 0 ) return null;
			key = strTemp.substring(0, index).trim();
			value = strTemp.substring(index+1, strTemp.length()).trim();
			prop.setProperty( key , value );
		}
        
		return prop;
	}
    
    /**
    * <p>根据一个数字得到一个指定长度的字符串型的数字，不足的左边用指定字符补足。</p>
    *
    * @param n long 指定数字
    * @param l int 指定长度
    * @param c char 补充的字符
    * @return String 生成的和字符串
    */
    public static String toDefiniteLengthString( long n , int l , char c )
	{
		StringBuffer strBuffer = new StringBuffer("");
        String strN = String.valueOf( n );
		// Returns null when the digits are already longer than l. Padding goes before the whole
		// text of n, so (42,5,'0') gives "00042".
		if( l<strN.length() ) return null;
		for( int i=0; i<l-strN.length(); i++ )
			strBuffer.append( c );
		strBuffer.append( n );
        
		return new String(strBuffer);
	}
    
    /**
    * <p>将一个字节数量转换成一个容易看的字符串，如：1.24KB等。</p>
    *
    * @param byteSize long 字节数量
    * @return String 换算出的字符串
    */
    public static String toByteStyle( long byteSize )
   {
      long k = byteSize / 1024;
      if ( k <= 0 ) {
         return byteSize + " B";
      } else if ( k / 1024 <= 0 ) {
         // Truncates to two decimals rather than rounding: 1270 bytes gives (int)(124.02)/100 =
         // 1.24 KB. Anything under 1024, including negative sizes, is shown in B, and sizes over
         // 1024 MB stay in MB.
         return ( (double)( (int)(byteSize/10.24) ) / 100 ) + " KB";
      } else {
         // Uses whole KB: 5,000,000 bytes gives k=4882, then (int)(476.76)/100 = 4.76 MB.
         return ( (double)( (int)(k/10.24) ) / 100 ) + " MB";
      }
   }
    
    /**
    * <p>将一个金额，转换成中文大写格式的金额字符串。如：12.56元,返回将换成"壹拾贰元伍角陆分"。</p>
    *
    * @param d double 金额
    * @return String 换成中文大写格式后的字符串
    */
    public static String toChineseCapitalCurrencyStyle( double d )
   {
      if( d==0 ) return "零元整";
      d = Math.abs(d);
      if( d > 9999999999999.99d ) throw new InnerException("超出能表示金额的最大范围");
      // BigDecimal.valueOf goes through the decimal text of d, so 12.56 becomes 1256 cents
      // exactly. Digits past the cents are cut off. The sign is dropped on the line before.
      long lCent = BigDecimal.valueOf( d ).movePointRight( 2 ).longValue();
      long le = (long) ( ((double)lCent / 100) * 100 );
      int nCentLen = String.valueOf(le).length();
      // The 15 units line up with the digits from the right, so the last digit gets 分. The limit
      // checked above keeps the digit count at 15 or less, so the index never goes negative.
      String label = "万仟佰拾亿仟佰拾万仟佰拾元角分";
      int labLength = label.length();
      String resultString = "";
      int zeroFalg = 0;
      for(int i=1;i<=nCentLen;i++){
        String L = "";
        String R = "";
        String label1 = String.valueOf(le);
        String num = label1.substring(i-1,i);
        // Digit positions (from 1) of the 元, 万, 亿 and 万亿 units. For 1256 cents, sit_ME=2, and the
        // digits map to 拾, 元, 角 and 分, giving "壹拾贰元伍角陆分".
        int sit_ME = nCentLen-2;
        int sit_QW = nCentLen-6;
        int sit_BW = nCentLen-10;
        int sit_SW = nCentLen-14;
        if( i!=sit_ME && i!=sit_QW && i!=sit_BW && i!=sit_SW ) {
          if( num.equals("0") ) {
            // zeroFalg counts consecutive zeros. The next non-zero digit gets one "零" in front,
            // and the count is cleared.
            zeroFalg++;
          } else if( !num.equals("0") && zeroFalg!=0 ) {
            int ch = Integer.parseInt(num);
            L = "零" + "零壹贰叁肆伍陆柒捌玖".substring(ch,ch+1);
            R = label.substring(labLength-nCentLen+i-1,labLength-nCentLen+i);
            zeroFalg = 0;
          } else if( !num.equals("0") && zeroFalg==0 ) {
            int ch = Integer.parseInt(num);
            L = "零壹贰叁肆伍陆柒捌玖".substring(ch,ch+1);
            R = label.substring(labLength-nCentLen+i-1,labLength-nCentLen+i);
            zeroFalg = 0;
          }
        } else {
          // 元、万、亿、万亿位：连续的零不足三个时仍保留单位
          if( !num.equals("0") && zeroFalg!=0 ) {
            int ch = Integer.parseInt(num);
            L = "零" + "零壹贰叁肆伍陆柒捌玖".substring(ch,ch+1);
            R = label.substring(labLength-nCentLen+i-1,labLength-nCentLen+i);
            zeroFalg = 0;
          } else if( num.equals("0") && zeroFalg>=3 ) {
            zeroFalg++;
          } else if( num.equals("0") && zeroFalg<3 ) {
            R = label.substring(labLength-nCentLen+i-1,labLength-nCentLen+i);
            zeroFalg++;
          } else {
            int ch = Integer.parseInt(num);
            L = "零壹贰叁肆伍陆柒捌玖".substring(ch,ch+1);
            R = label.substring(labLength-nCentLen+i-1,labLength-nCentLen+i);
            zeroFalg = 0;
          }
          // 亿位和元位始终保留单位
          if( i==sit_BW || i==sit_ME ) {
            R = label.substring(labLength-nCentLen+i-1,labLength-nCentLen+i);
          }
        }
        resultString += L+R;
        // A final 分 digit of 0 adds "整". 100.00 gives "壹佰元整": the zeros after 佰 write only the 元
        // unit.
        if( i==nCentLen && num.equals("0") ) resultString += "整";
      }
        
      return resultString;
   }
   
   /**
    * <p>将一个数的强转成百分比的浮点型，如果是0，则变成"0";如果大于零，则保留指定有效数字;</p>
    *
    * @param numbers double[] 输入的数组
    * @param lenth int
    * @return String[]
    */
    public static String[] getPercentString( double[] numbers , int lenth )
   {
      double[] copyNumbers = (double[])CloneHelper.deepClone( numbers );
      int[] arrayPosition = new int[copyNumbers.length];
      double temp = 0;
      for(int i=0; i< copyNumbers.length; i++)
      {
         // For each i, scans the copy from i on, keeps the last position holding the largest
         // value, and overwrites that entry with Double.MIN_VALUE. arrayPosition then chooses
         // which entries take up the rounding difference.
         temp = Double.MIN_VALUE;
         for(int j=i; j< copyNumbers.length; j++)
         {
            if(copyNumbers[j] >= temp) {
               temp = copyNumbers[j];
               arrayPosition[i] = j;
            }
         }
         copyNumbers[arrayPosition[i]] = Double.MIN_VALUE;
      }
      double total = 0;
      for(int i=0; i<numbers.length; i++)
         total += numbers[i];
      String[] returnString = new String[numbers.length];
      if( total == 0 ) {
         for(int i=0; i< returnString.length; i++)
            returnString[i] = "0";
         return returnString;
      }
      long[] dnum = new long[numbers.length];
      for(int i=0; i<numbers.length; i++)
         dnum[i] = Math.round((numbers[i]/total) * Math.pow(10,lenth+2));
      int re = 0;
      for(int i=0; i<dnum.length; i++)
         re = (int)(re + dnum[i]);
      // re is the rounding error against 100%. For {1,1,1}, 999-1000 = -1, and arrayPosition[0] is
      // 2, so dnum becomes {333,333,334}, printed as "33.3", "33.3", "33.4".
      re = re - (int)Math.pow(10,lenth+2);
      if(re > 0) {
         for(int i=0; i< re; i++)
            dnum[arrayPosition[i]]--;
      } else {
         for(int i=0; i< (0-re); i++)
            dnum[arrayPosition[i]]++;
      }
      for(int i=0; i< returnString.length; i++) {
         // With lenth 0 the integer division by 1 gives whole-percent strings with no decimal
         // point.
         if(lenth>0)
            returnString[i] = String.valueOf((double)dnum[i] / Math.pow(10,lenth));
         else
            returnString[i] = String.valueOf((long)dnum[i] / (int)Math.pow(10,lenth));
      }
      return returnString;
   }

   /**
    * 如果字符串为null，则返回空串
    * @param str String
    * @return String
    */
	public static String filterNull(String str)
	{
		return str == null ? "" : str;
	}
}
