/*
 * Decodes a GIF stream into a list of full-canvas bitmaps, each with a per-frame delay in
 * milliseconds. read resets state, reads the header and logical screen descriptor, then
 * readContents walks the blocks. It sends image descriptors to readFrame and extensions to the
 * graphic-control or application handlers, stopping at the trailer or on an error. readFrame picks
 * the active color table and runs decodeLzw into indexPixels. renderFrame then draws those indexes
 * over the previous frame according to its disposal code and stores a GifFrame. All readers share
 * the status field, and any nonzero value stops parsing. Graphic-control values apply only to the
 * next frame, because resetFrameState clears them afterwards.
 */
package com.ralvevel.newfind.gif;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

public class GifDecoder{	
	/**
	 * 0 while decoding succeeds; set to 1 on malformed or short data and to 2 when read gets a
	 * null stream.
	 */
	protected int status; 
	protected InputStream input; 
	protected int width; 
	protected int height; 
	protected boolean hasGlobalColorTable; 
	protected int globalColorTableSize;
	protected int loopCount = 1; 
	protected int[] globalColorTable; 
	protected int[] localColorTable;
	protected int[] activeColorTable; 
	protected int backgroundIndex;
	protected int backgroundColor;
	protected int fillColor;
	protected int pixelAspectRatio; 
	protected Vector<GifFrame> frames;  
	protected int frameCount; 
	protected boolean hasLocalColorTable;
	protected boolean interlaced;   
	protected int localColorTableSize;
	protected int reserved = 0; 
	/**
	 * A GIF data sub-block's length fits in one byte, so 256 bytes always hold a whole sub-block.
	 */
	protected byte[] blockBuffer = new byte[256]; 
	protected int blockSize = 0; 	
	protected int frameLeft;
	protected int frameTop;
	protected int frameWidth;
	protected int frameHeight;	
	protected int prevFrameLeft;
	protected int prevFrameTop;
	protected int prevFrameWidth;
	protected int prevFrameHeight;  
	protected int disposal = 0; 
	protected int previousDisposal = 0; 
	protected boolean hasTransparency = false;
	protected int delay = 0;
	protected int transparentIndex;
	/**
	 * LZW work areas: prefix and suffix form the 4096-entry code dictionary, and pixelStack
	 * collects a code's pixels in reverse before they are popped out.
	 */
	protected byte[] pixelStack;
	protected byte[] indexPixels;
	protected short[] prefix;
	protected byte[] suffix;
	protected Bitmap previousBitmap; 
	protected Bitmap currentBitmap; 

    public int getFrameCount(){
		return frameCount;
	}

	/**
	 * Returns -1 for an index outside 0..frameCount-1, and also leaves that value in the delay
	 * field.
	 */
	public int getDelay(int n){ 
		delay = -1; 
		if((n >= 0) && (n < frameCount)){ 
			delay = frames.elementAt( n ).delay; 
		}    
		return delay; 
	}
  
   
	/**
	 * Parsing continues past the header only while status is still 0; the returned status tells
	 * the caller whether frames can be trusted.
	 */
	public int read(InputStream is){
		reset();  
		if (is != null) { 
			input = is; 
			readHeader(); 
			if(!hasError()){
				readContents(); 
				if (frameCount < 0) {
					status = 1; 
				} 
			} 
		} else { 
			status = 2; 
		}
		try{
			is.close();
		}catch(Exception ex){	
			ex.printStackTrace();
		}
		return status; 
	}   
  

	public Bitmap getFrame(int n){
		Bitmap myBitmap = null; 
		if((n >= 0) && (n < frameCount)){
			myBitmap = frames.elementAt(n).bitmap; 
		}
		return myBitmap; 
	}

	protected void renderFrame(){
		int inc; 
		int iline; 
		int iframe;  
		
		int npix = width * height;
		int ipass; 
		int i; 
		int line = 0; 
		int col; 
		int count;
		int[] dest = new int[npix]; 
		
		// The canvas starts as all zeros, meaning fully transparent. With a previous disposal of 2
		// or 3, the previous bitmap is copied in. Disposal 2 then blanks the previous frame's
		// rectangle, using fillColor when the frame has no transparency and 0 otherwise.
		if(previousDisposal > 0){	
			if(previousDisposal == 3){ 
				int n = frameCount - 2; 
				if(n > 0){
					n--;
					previousBitmap = getFrame(n); 
				} else {
					previousBitmap = null; 
				} 
			}  
			if(previousBitmap != null){ 
				previousBitmap.getPixels(dest, 0, width, 0, 0, width, height); 
				if(previousDisposal == 2){  
					int c = 0; 
					if(!hasTransparency){
						c = fillColor; 
					} 
  
					for(int l=0; l<prevFrameHeight; l++){
						int n1 = (prevFrameTop + l) * width + prevFrameLeft; 
						int n2 = n1 + prevFrameWidth; 
						for(int k=n1; k<n2; k++){
							dest[k] = c; 
						}
					}
				}
			} 
		}
  
		// Interlaced rows arrive in four passes: every 8th row from 0, every 8th from 4, every 4th
		// from 2, then every 2nd from 1. For a frame height of 10 the loop maps i = 0..9 to rows
		// 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
		ipass = 1; 
		inc = 8; 
		iline = 0; 
		for( i=0; i < frameHeight; i++){ 
			line = i; 
			if(interlaced){ 
				if(iline >= frameHeight){
					ipass++;
					switch(ipass){
						case 2:
							iline = 4; 
							break; 
						case 3:
							iline = 2; 
							inc = 4; 
							break; 
						case 4:
							iline = 1;  
							inc = 2; 
							break;
						default:
							break; 
					} 
				} 
				line = iline;
				iline= iline + inc;
			}
			line += frameTop; 
			if(line < height){ 
				col = line * width; 
				count = col + frameLeft;
				int maxpos = count + frameWidth; 
				// Clamps the run to the end of the canvas row, so pixels past the right edge are
				// dropped instead of wrapping to the next line.
				if(col + width < maxpos){
					maxpos = col + width;
				}
				int offset = i * frameWidth; 
				for(iframe = count; iframe < maxpos; iframe++){ 
					byte index = indexPixels[offset++];
					int c = activeColorTable[(index & 0xff)];
					// A color of 0 is skipped so the pixel underneath shows through. readFrame
					// sets the transparent index's entry to 0 in the table beforehand.
					if (c != 0){
						dest[iframe] = c;
					}  
				} 
			}
		} 
  
		currentBitmap = Bitmap.createBitmap(dest, width, height, Bitmap.Config.ARGB_4444);  
	}
  
 
	protected void decodeLzw(){ 
		
		// Reads the variable-width LZW codes of one frame into indexPixels, with one byte per
		// pixel. Codes are packed least-significant-bit first across sub-blocks and are pulled 8
		// bits at a time into datum.
		int npix = frameWidth * frameHeight;
		int available;
		int clear;
		int code_mask;
		int code_size;
		int end_of_information;
		int in_code;
		int old_code;
		int bits;
		int code;
		int count;
		int i;
		int datum;
		int data_size;
		int first;
		int top;
		int bi;
		int pi; 

		if((indexPixels == null) || (indexPixels.length < npix)) {
			indexPixels = new byte[npix]; 
		}
		if(prefix == null) {
			prefix = new short[4096]; 
		}
		if(suffix == null) {
			suffix = new byte[4096]; 
		}
		if(pixelStack == null) {
			pixelStack = new byte[4097]; 
		}

		// For a minimum code size of 8: the clear code is 256, end-of-information is 257, the
		// first free code is 258, and codes start 9 bits wide.
		data_size = readByte(); 
		clear = 1 << data_size; 
		end_of_information = clear + 1; 
		available = clear + 2; 
		old_code = -1; 
		code_size = data_size + 1; 
		code_mask = (1 << code_size) - 1;
		for( code = 0; code < clear; code++){ 
			prefix[code] = 0; 
			suffix[code] = (byte) code; 
		}
  
		datum = bits = count = first = top = pi = bi = 0; 
		for(i=0; i<npix; ){ 
			if(top == 0){ 
				if(bits < code_size){ 
					if(count == 0){ 
						count = readBlock();
						if (count <= 0) {
							break; 
						}
						bi = 0; 
					} 
					datum += (((int) blockBuffer[bi]) & 0xff) << bits;
					bits += 8; 
					bi++; 
					count--; 
					continue; 
				}  
				code = datum & code_mask;
				datum >>= code_size; 
				bits -= code_size; 
				if((code > available) || (code == end_of_information)){
					break;
				}  
				if(code == clear){
					code_size = data_size + 1; 
					code_mask = (1 << code_size) - 1;
					available = clear + 2; 
					old_code = -1; 
					continue; 
				} 
				if(old_code == -1){
					pixelStack[top++] = suffix[code];
					old_code = code; 
					first = code;
					continue; 
				}  
				in_code = code; 
				// A code equal to the next free slot is not yet in the dictionary. Its string is
				// the previous code's string plus that string's first pixel.
				if(code == available){
					pixelStack[top++] = (byte) first;
					code = old_code; 
				} 
  
				while(code > clear){
					pixelStack[top++] = suffix[code]; 
					code = prefix[code]; 
				}
				first = ((int) suffix[code]) & 0xff;  
				if(available >= 4096){ 
					break; 
				} 
				pixelStack[top++] = (byte) first;
				prefix[available] = (short) old_code;
				suffix[available] = (byte) first; 
				available++; 
				// The width grows when the next free code reaches a power of two. For example,
				// available = 512 with mask 511 gives code_size 10 and mask 511 + 512 = 1023.
				// Width stops growing at 4096 entries.
				if(((available & code_mask) == 0) && (available < 4096)){ 
					code_size++; 
					code_mask += available; 
				} 
				old_code = in_code; 
			} 
			top--;
			indexPixels[pi++] = pixelStack[top]; 
			i++; 
		}   
		// If the data ends early, the remaining pixels become index 0 instead of keeping stale
		// values from an earlier frame.
		for(i = pi; i < npix; i++){
			indexPixels[i] = 0; 
		}
	}

	/**
	 * Each entry is 3 bytes of red, green and blue, packed as opaque ARGB. The table is always 256
	 * long, so any byte index is in range. On a short read it returns null and sets status to 1.
	 */
	protected int[] readColorTable(int ncolors){  
		int nbytes = 3 * ncolors; 
		int[] tab = null;
		byte[] c = new byte[nbytes];  
		int n=0; 
		try{
			n = input.read(c);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		if (n < nbytes){
			status = 1; 
		} else{ 
			tab = new int[256]; 
			int  i = 0; 
			int j = 0; 
			while(i < ncolors){
				int r = ((int) c[j++]) & 0xff; 
				int g = ((int) c[j++]) & 0xff; 
				int b = ((int) c[j++]) & 0xff;
				tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
			}
		}
		return tab; 
	}

	protected boolean hasError(){
		return status != 0; 
	}
  

	public void reset(){  
		status = 0; 
		frameCount = 0; 
		frames = new Vector<GifFrame>();
		globalColorTable = null; 
		localColorTable = null; 
	}
 
 	/**
 	 * At end of stream this returns -1 without changing status; only an I/O exception sets status
 	 * to 1.
 	 */
 	protected int readByte(){  
		int curByte=0;  
		try{
			curByte = input.read();
		}catch(Exception e){
			status = 1; 
		}
		return curByte; 
	}

	/**
	 * Reads one length-prefixed sub-block, looping because a single read may return fewer bytes.
	 * It returns the bytes read, which is 0 for the zero-length terminator block.
	 */
	protected int readBlock(){
		blockSize = readByte(); 
		int n = 0; 
		if(blockSize > 0){ 
			try{
				int count; 
				while(n < blockSize){
					count = input.read(blockBuffer, n, blockSize - n);
					if(count == -1) {
						break; 
					}
					n += count; 
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}  
			if(n < blockSize){ 
				status = 1;
			} 
		}
		return n; 
	}

	/**
	 * The dispatch bytes follow the GIF layout: 0x2C image descriptor, 0x21 extension (0xf9
	 * graphic control, 0xff application), 0x3b trailer. Any other byte sets status to 1 and ends
	 * the loop.
	 */
	protected void readContents(){ 
		boolean done = false;  
		while(!(done || hasError())){
			int code = readByte(); 
			switch(code){
			case 0x2C:
				readFrame(); 
				break;  
			case 0x21:
				code = readByte();  
				switch (code){
				case 0xf9:
					readGraphicControl(); 
					break;  
				case 0xff:
					readBlock(); 
					String app = ""; 
					for(int i = 0; i<11; i++){
						app += (char) blockBuffer[i];
					}
					if(app.equals("NETSCAPE2.0")){
						readNetscapeExtension(); 
					} else { 
						skipBlock();
					}
					break;  
				default:
					skipBlock();
				}
				break;  
			case 0x3b:
				done = true; 
				break; 
			case 0x00:
				break;  
			default:
				status = 1;
			}
		}
	}
 
	/**
	 * The packed byte carries the disposal method in bits 2-4 (0 is treated as 1) and the
	 * transparency flag in bit 0. The delay arrives in hundredths of a second and is stored in
	 * milliseconds, so 5 becomes 50. The first and last bytes read are the block size and the
	 * terminator.
	 */
	protected void readGraphicControl(){
		readByte(); 
		int packed = readByte(); 
		disposal = (packed & 0x1c) >> 2; 
		if(disposal == 0){
			disposal = 1;
		}
		hasTransparency = (packed & 1) != 0;  
		delay = readShort() * 10;   
		transparentIndex = readByte();  
		readByte(); 
	}
   /**
    * Reads GIF file header information.
    */
	protected void readHeader(){
		// Only the first three characters of the six-byte signature are checked; the version
		// digits are accepted as they are.
		String id = ""; 
		for(int i = 0; i< 6; i++) { 
		   id += (char) readByte();
		}
		if (!id.startsWith("GIF")){
			status = 1;
			return;  
		}

		readLSD();  
		if(hasGlobalColorTable && !hasError()){ 
			globalColorTable = readColorTable(globalColorTableSize);
			backgroundColor = globalColorTable[backgroundIndex];
		}
	}
  
	protected void readFrame(){
		frameLeft = readShort();
		frameTop = readShort(); 
		frameWidth = readShort(); 
		frameHeight = readShort(); 
		// Frames must lie inside the logical screen, because renderFrame writes through row
		// offsets of the canvas width without further bounds checks.
		if (frameLeft < 0 || frameTop < 0 || frameWidth < 0 || frameHeight < 0
				|| frameLeft + frameWidth > width
				|| frameTop + frameHeight > height) {
			status = 1;
		}
		int packed = readByte(); 
		hasLocalColorTable = (packed & 0x80) != 0;
		interlaced = (packed & 0x40) != 0;    
		// The low 3 bits n give 2^(n+1) entries, so 7 yields 256 and 0 yields 2.
		localColorTableSize = 2 << (packed & 7); 
		if(hasLocalColorTable){  
			localColorTable = readColorTable(localColorTableSize); 
			activeColorTable = localColorTable; 
		} else { 
			activeColorTable = globalColorTable;  
			if(backgroundIndex == transparentIndex){
				backgroundColor = 0;
			}
		} 
		int save = 0; 
		// The transparent entry is zeroed in the active table, which may be the shared global one,
		// and restored after rendering. Later frames therefore see the original color.
		if(hasTransparency) {
			save = activeColorTable[transparentIndex];
			activeColorTable[transparentIndex] = 0; 
		}      
		if (activeColorTable == null){ 
			status = 1; 
		} 
		if (!hasError()){ 
			decodeLzw(); 
			// Consumes any sub-blocks left after the LZW data, including the terminator, so the
			// next readByte lands on a block introducer.
			skipBlock();    
			if(!hasError()){
				frameCount++; 
				currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
				renderFrame(); 
				frames.addElement(new GifFrame(this, currentBitmap, delay));
				if(hasTransparency) {
					activeColorTable[transparentIndex] = save; 
				}
				resetFrameState(); 
			} 
		}
	}

	/**
	 * Reads Logical Screen Descriptor
	 */
	protected void readLSD() {       
		 width = readShort();
		 height = readShort(); 
		 // The product is checked as a long because renderFrame allocates width * height ints for
		 // each frame.
		 if (width <= 0 || height <= 0
				 || (long) width * (long) height > Integer.MAX_VALUE) {
			 status = 1;
		 }
	  
		 int packed = readByte(); 
		 hasGlobalColorTable = (packed & 0x80) != 0; 
		 globalColorTableSize = 2 << (packed & 7);       
		 backgroundIndex = readByte(); 
		 pixelAspectRatio = readByte(); 
	}
 
	/**
	 * Sub-blocks whose first byte is 1 carry a little-endian loop count; reading continues until
	 * the zero-length terminator.
	 */
	protected void readNetscapeExtension(){
		do { 
			readBlock(); 
			if(blockBuffer[0] == 1) {   
				int b1 = ((int) blockBuffer[1]) & 0xff; 
				int b2 = ((int) blockBuffer[2]) & 0xff;
				loopCount = (b2 << 8) | b1;
			} 
		} while((blockSize > 0) && !hasError()); 
	}

	/**
	 * Little-endian: bytes 0x40 and 0x01 give 0x0140 = 320.
	 */
	protected int readShort() { 
		return readByte() | (readByte() << 8);  
	}
 
	/**
	 * Saves this frame's geometry, disposal and bitmap so the next renderFrame can apply the
	 * disposal. It then clears the per-frame graphic-control values so they do not carry over.
	 */
	protected void resetFrameState(){
		previousDisposal = disposal; 
		prevFrameLeft = frameLeft; 
		prevFrameTop = frameTop; 
		prevFrameWidth = frameWidth; 
		prevFrameHeight = frameHeight; 
		previousBitmap = currentBitmap; 
  
		fillColor = backgroundColor;
  
		disposal = 0;
		hasTransparency = false;
		delay = 0;
		localColorTable = null; 
	} 

	protected void skipBlock(){ 
		do { 
			readBlock(); 
		} while((blockSize > 0) && !hasError()); 
	}
}
