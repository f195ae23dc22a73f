/*
 * Indexes fixed-width record text files by a key field and reads back the records that carry one
 * key. The scan methods read each file as ISO-8859-1 and map every distinct key to the byte offset
 * of the first line holding it. They also add new keys to a caller-supplied list, and use
 * getOSTypeSamFile to know how many terminator bytes follow each line. getPosEndData seeks to such
 * an offset and collects the adjacent lines with that key, decoding each one from KSC5601. The
 * static breakFlag and progress counters are shared by every instance, so another thread can
 * cancel getSamPosKeyMedi and poll its progress. The remaining helpers format numbers with
 * grouping commas, trimmed zeros or an inserted decimal point.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

public class SviewDAO {
	
	/**
	 * UNIX and DOS also serve as the number of terminator bytes (LF, or CR LF) added to each
	 * line's length when computing byte offsets.
	 */
	final static int UNIX = 1;
    final static int DOS  = 2;
    
	/**
	 * Static and volatile, so every instance shares it and a write from another thread, such as
	 * setBreakFlagFalse, stops the getSamPosKeyMedi loop at its next line.
	 */
	private static volatile boolean breakFlag = true;

	/**
	 * Progress of getSamPosKeyMedi: file length in bytes and the start offset of the line last
	 * read; setBreakFlagTrue resets both to 0.
	 */
	private static long nfilesize = 0;
    private static long nreadsize = 0;
    
    private static boolean bDmdOpen = false;

    /**
     * Builds a new SystemInfoController on each call and returns its path unchanged.
     */
    public String getSAMDir()
	{
		SystemInfoController sysInfoCont = new SystemInfoController();
    	return sysInfoCont.getDmdIfDirectoryPath();
	}
    
	public String getSAMDirIntp()
	{
		SystemInfoController sysInfoCont = new SystemInfoController();
    	return sysInfoCont.getNtcIfDirectoryPath();
	}
	
	public void setBreakFlagFalse()
	{
		breakFlag = false;		
	}
	
	/**
	 * Must be called before each getSamPosKeyMedi run, because that method leaves breakFlag false
	 * on every exit, and a run started with the flag false reads nothing and returns an empty map.
	 */
	public void setBreakFlagTrue()
	{
		breakFlag = true;		
    	nfilesize = 0;
    	nreadsize = 0;
	}
	
	public boolean getBreakFlag()
	{
		return breakFlag;		
	}
	
	public long getFileSize()
	{
		return nfilesize;
	}
	
	public long getReadSize()
	{
		return nreadsize;
	}
	
	public void setDmdOpenFlag(boolean bflag)
	{
		bDmdOpen = bflag;
	}
	
	public boolean getDmdOpenFlag()
	{
		return bDmdOpen;
	}
	
	/**
	 * Maps each distinct key field to the byte offset of its first line, as a decimal string. A
	 * missing file returns an empty map; a line shorter than strtPos+dataLen throws, and the catch
	 * returns the map built so far.
	 */
	public HashMap<String,String> getSamPosKey(
			String folderName 
			,String fileName
			,int strtPos
			,int dataLen
			,Vector<String> dmdnoList
			) {

		HashMap<String,String> keyMap = new HashMap<String,String>();
		int nSysType = 2;
		BufferedReader br = null;
		File fDir = new File(folderName);
		File f = new File(fDir, fileName );
		FileInputStream fis = null;
		String samData = null;
		String fp = null;
		String skey = null;
		int pos = 0; 

		nSysType = getOSTypeSamFile(folderName, fileName);
		
		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			return keyMap;
		}

		try {
			// ISO-8859-1 maps each byte to one char, so samData.length() is the line's byte length
			// and the running sum stays a true file offset.
			InputStreamReader inReader = new InputStreamReader(fis, "8859_1");
			br = new BufferedReader(inReader);

			int nsize = pos; 

			while( (samData = br.readLine() )!= null ) {
				fp = Long.toString(nsize);
				// Example: with DOS endings, a 6-byte first line is stored at "0" and the next
				// line starts at offset 8.
				nsize +=  samData.length() + nSysType;
				skey = samData.substring(strtPos,strtPos+dataLen);
				// Only the first occurrence keeps its offset, and getPosEndData reads forward from
				// it, so lines sharing a key are expected to be adjacent.
				if ( !keyMap.containsKey(skey) ) {
					keyMap.put( skey, fp);
					if( !dmdnoList.contains(skey) )
						dmdnoList.add( skey );
				}
			}

			br.close();

			return keyMap;

		} catch (Exception e) {
			return keyMap;
		} finally {
			try {
				if( br != null ) br.close(); } catch(Exception ex1) {
				ex1.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Same offset scan as getSamPosKey, but it stops once breakFlag turns false and updates
	 * nfilesize and nreadsize. With nflag 0 it reads only the first line and returns that line's
	 * key. With nflag 1 it skips the first line, whose offset 0 fails the fp > 0 test, so that key
	 * is indexed only if it recurs. Any other nflag reads the whole file and returns an empty map.
	 */
	public HashMap<String,String> getSamPosKeyMedi(
			String folderName 
			,String fileName
			,int strtPos
			,int dataLen
			,int nflag
			,Vector<String> dmdnoList
			) {

		HashMap<String,String> keyMap = new HashMap<String,String>();
		int nSysType = 2;
		BufferedReader br = null;
		File fDir = new File(folderName);
		File f = new File(fDir, fileName );
		FileInputStream fis = null;
		String samData = null;
        String fp = null;
        String skey = null;
		int pos = 0; 

		nSysType = getOSTypeSamFile(folderName, fileName);

		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			breakFlag = false;
			return keyMap;
		}

		try {
			InputStreamReader inReader = new InputStreamReader(fis, "8859_1");
			br = new BufferedReader(inReader);

			int nsize = pos; 

			nfilesize = (int)f.length();
			
			while( breakFlag ) {
				if( (samData = br.readLine() )== null )
				    break;
				
				nreadsize = nsize;
				
				fp = Long.toString(nsize);
				nsize += samData.length() + nSysType;
				
				skey = samData.substring(strtPos, strtPos+dataLen);

				if( nflag == 0 ) {
					keyMap.put( skey, fp);
					dmdnoList.add( skey );
					break;
				} 
				else if( nflag == 1 ) {
					// Integer.parseInt throws for offsets beyond Integer.MAX_VALUE, and the catch
					// then returns the partial map.
					if (  Integer.parseInt( fp ) > 0 && !keyMap.containsKey(skey) ) {				
						keyMap.put( skey, fp);
						if( !dmdnoList.contains(skey) )
							dmdnoList.add( skey );
					}		
				}
			}

			// Together with the catch and finally blocks, this leaves breakFlag false on every
			// exit, which a poller sees through getBreakFlag as the end of the scan.
			breakFlag = false;

			br.close();

			return keyMap;

		} catch (Exception e) {
			breakFlag = false;
			return keyMap;
		} finally {
			try {
				if( br != null ) 
				{
					br.close(); 
				}
				breakFlag = false;
			} catch(Exception ex1) {
				ex1.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the lines, decoded by enKo, from byte offset fp onward while their key field equals
	 * skey. It stops at the first line with another key or at end of file. fp should come from a
	 * scan method so reading begins on a line boundary; errors are printed and the lines gathered
	 * so far are returned.
	 */
	public Vector<String> getPosEndData(String folderName ,String fileName ,int strtPos ,int dataLen ,String fp,String skey) {
		Vector<String> vtData = new Vector<String> ();
		RandomAccessFile raf = null;
		BufferedReader reader = null;
		String samData = null;
		String samDataKor = null;

		try {
			raf=new RandomAccessFile(new File(folderName, fileName),"r");
			// The FileInputStream built on raf.getFD() shares the file position, so after this
			// seek it starts reading at fp.
			raf.seek( Integer.parseInt(fp) );
			reader=new BufferedReader(
					new InputStreamReader( new FileInputStream(raf.getFD()),"8859_1"), 8192 );

			while( true ) {
				samData = reader.readLine();
				if( samData == null ) break;

				samDataKor = enKo(samData);
				// The key is compared against the raw line, so strtPos here counts bytes, as in
				// getSamPosKey.
				if( skey.equals( samData.substring(strtPos,strtPos+dataLen))) {
					vtData.add( samDataKor );
				} else {  
					break;
				}
			}

			reader.close();
			raf.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if( reader != null ) reader.close(); } catch(Exception ex1) {
				ex1.printStackTrace();
			}
			try {
				if( raf != null ) raf.close(); } catch(Exception ex2) {
				ex2.printStackTrace();
			}
		}
		return vtData;
	}

	/**
	 * getBytes with ISO-8859-1 recovers the original bytes, which are then decoded as KSC5601.
	 * Returns null for null input or when decoding throws.
	 */
	public String enKo(String s){
		String result=null;
		try {
			if(null!=s) {
				result=new String(s.getBytes("8859_1"), "KSC5601");
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}

	// Detects the line ending of the first line: DOS if it ends with CR LF, UNIX otherwise, 0 for an empty file
	public int getOSTypeSamFile(
			String folderName 
			,String fileName
		) {

		int type = 0;
        InputStreamReader isr = null;
        try {
            boolean eol = false;
            int c = -1;
            byte b = -1;

            // '\r' and '\n' are single bytes in euc-kr, so the last char before the first '\n'
            // shows whether a CR precedes it.
            isr = new InputStreamReader(new FileInputStream(new File(folderName, fileName)),"euc-kr");
            while( !eol ) {
                switch(c = isr.read()) {
                    case -1:
                    case '\n':
                        eol = true;
                        break;
                    default:
                        // b keeps only the last char read before '\n' or end of file; it stays -1
                        // only when no char was read.
                        b = (byte)c;
                }
            }

			if( c == -1 && b == -1 ) {
				return 0;
			}

			// A non-empty file with no '\n' at all is reported as UNIX.
			if( b == '\r' )
				type = DOS;
			else
				type = UNIX;

            isr.close();
        }
        catch (IOException io) {
        	io.printStackTrace();
        }
        finally {
        	try {
        		if( isr != null ) isr.close(); } catch(IOException ex1) {
        		ex1.printStackTrace();
        	}
        }

        // An IOException, such as a missing file, is printed and also yields 0.
        return type;

	}
	
	/**
	 * Blank input counts as "0"; non-numeric input throws NumberFormatException to the caller. For
	 * example, "1234567.891" gives "1,234,567.89" and "1000.00" gives "1,000".
	 */
	public String makeComma( String numStr )
	{
		String commaStr = numStr;
		
		if( commaStr.trim().length() == 0 )
			commaStr = "0";
			
		DecimalFormat df_comma = new DecimalFormat("#,###.##");
				    
		return df_comma.format(Double.valueOf(commaStr) ); 
	}
	
	/**
	 * Parses like makeComma but without grouping: "000120.50" gives "120.5", and fractions are
	 * rounded to two digits.
	 */
	public String makeZeroTrim( String numStr )
	{
		String zeroStr = numStr;
		
		if( zeroStr.trim().length() == 0 )
			zeroStr = "0";
			
		DecimalFormat df_comma = new DecimalFormat("#.##");
				    
		return df_comma.format(Double.valueOf(zeroStr) ); 
	}

	/**
	 * Inserts a '.' before the last nPoint characters, for example "12345" with nPoint 2 gives
	 * "123.45" and "0000005" gives "0.05". When nPoint is 0, no dot is added. Input longer than
	 * the 64-char buffer returns null.
	 */
	public String makePoint( String numStr, int nPoint )
	{
		char[] commaStr = new char[64];
		char[] temp = new char[64];
		String swapStr = null;
		String result = null;
		int i = 0;
		int j = 0;
		int len = 0;

		try {
			// makeZeroTrim drops leading zeros first, so "0000005" becomes "5" before padding.
			// Non-numeric input throws there, and the catch returns null.
			swapStr = makeZeroTrim(numStr).trim();
			// 소수 자리보다 짧은 값은 앞을 0 으로 채운다 (5 -> 005 -> 0.05)
			String sign = swapStr.startsWith("-") ? "-" : "";
			String digits = swapStr.substring(sign.length());
			// Padding to nPoint+1 digits keeps one digit before the dot. The sign is split off
			// first, so "-5" with nPoint 2 becomes "-005" and then "-0.05".
			while (nPoint > 0 && digits.length() <= nPoint)
				digits = "0" + digits;
			swapStr = sign + digits;
					
			len = swapStr.trim().length();

			for ( int idx=0; idx < len; idx++)
				temp[idx] = swapStr.trim().charAt(idx);

			// i indexes the output and j the input; they are equal until j reaches len - nPoint,
			// where the dot is inserted. After that i stays one ahead, so the test cannot match
			// again. With nPoint 0 the test would need j == len, which the loop never reaches.
			for(   ; j < len ; j++  )
			{ 
				if( len - nPoint == i )
					commaStr[i++] = '.' ;
				
				commaStr[i] = temp[j];
				i++;
			}

			// This terminator and the array's unused tail are '\0', which trim strips along with
			// other chars up to the space.
			commaStr[i] = '\0' ;  
			result = (String.valueOf(commaStr)).trim();

			return result;
		} catch (Exception e) {
			return result;
		}
	}

	/**
	 * Same scan and results as getSamPosKey.
	 */
	public HashMap<String,String> getSamPosKeyReader(
			String folderName 
			,String fileName
			,int strtPos
			,int dataLen
			,Vector<String> dmdnoList
			) {

		HashMap<String,String> keyMap = new HashMap<String,String>();
		int nSysType = 2;
		BufferedReader br = null;
		File fDir = new File(folderName);
		File f = new File(fDir, fileName );
		FileInputStream fis = null;
		String samData = null;
		String fp = null;
		String skey = null;
		int pos = 0; 

		nSysType = getOSTypeSamFile(folderName, fileName);
		
		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			return keyMap;
		}

		try {
			InputStreamReader inReader = new InputStreamReader(fis, "8859_1");
			br = new BufferedReader(inReader);

			int nsize = pos; 

			while( (samData = br.readLine() )!= null ) {
				fp = Long.toString(nsize);
				nsize +=  samData.length() + nSysType;
				skey = samData.substring(strtPos,strtPos+dataLen);
				if ( !keyMap.containsKey(skey) ) {
					keyMap.put( skey, fp);
					if( !dmdnoList.contains(skey) )
						dmdnoList.add( skey );
				}
			}

			br.close();

			return keyMap;

		} catch (Exception e) {
			return keyMap;
		} finally {
			try {
				if( br != null ) br.close(); } catch(Exception ex1) {
				ex1.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Same as getSamPosKeyMedi for each nflag, but it ignores breakFlag and leaves the shared flag
	 * and counters untouched. It therefore runs to its end and cannot be cancelled from another
	 * thread.
	 */
	public HashMap<String,String> getSamPosKeyMediReader(
			String folderName 
			,String fileName
			,int strtPos
			,int dataLen
			,int nflag
			,Vector<String> dmdnoList
			) {

		HashMap<String,String> keyMap = new HashMap<String,String>();
		int nSysType = 2;
		BufferedReader br = null;
		File fDir = new File(folderName);
		File f = new File(fDir, fileName );
		FileInputStream fis = null;
		String samData = null;
        String fp = null;
        String skey = null;
		int pos = 0; 

		nSysType = getOSTypeSamFile(folderName, fileName);

		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			return keyMap;
		}

		try {
			InputStreamReader inReader = new InputStreamReader(fis, "8859_1");
			br = new BufferedReader(inReader);

			int nsize = pos; 

			while( true ) {

				if( (samData = br.readLine() )== null )
				    break;
				
				fp = Long.toString(nsize);
				nsize += samData.length() + nSysType;
				
				skey = samData.substring(strtPos, strtPos+dataLen);

				if( nflag == 0 ) {
					keyMap.put( skey, fp);
					dmdnoList.add( skey );
					break;
				} 
				else if( nflag == 1 ) {
					if (  Integer.parseInt( fp ) > 0 && !keyMap.containsKey(skey) ) {				
						keyMap.put( skey, fp);
						if( !dmdnoList.contains(skey) )
							dmdnoList.add( skey );
					}		
				}
			}

			br.close();

			return keyMap;

		} catch (Exception e) {
			return keyMap;
		} finally {
			try {
				if( br != null ) br.close(); } catch(Exception ex1) {
				ex1.printStackTrace();
			}
		}
	}
	
	/**
	 * Same read as getPosEndData.
	 */
	public Vector<String> getPosEndDataReader(String folderName ,String fileName ,int strtPos ,int dataLen ,String fp,String skey) {
		Vector<String> vtData = new Vector<String> ();
		RandomAccessFile raf = null;
		BufferedReader reader = null;
		String samData = null;
		String samDataKor = null;

		try {
			raf=new RandomAccessFile(new File(folderName, fileName),"r");
			raf.seek( Integer.parseInt(fp) );
			reader=new BufferedReader(
					new InputStreamReader( new FileInputStream(raf.getFD()),"8859_1"), 8192 );

			while( true ) {
				samData = reader.readLine();
				if( samData == null ) break;

				samDataKor = enKo(samData);
				if( skey.equals( samData.substring(strtPos,strtPos+dataLen))) {
					vtData.add( samDataKor );
				} else {  
					break;
				}
			}

			reader.close();
			raf.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if( reader != null ) reader.close(); } catch(Exception ex1) {
				ex1.printStackTrace();
			}
			try {
				if( raf != null ) raf.close(); } catch(Exception ex2) {
				ex2.printStackTrace();
			}
		}
		return vtData;
	}

	
}
