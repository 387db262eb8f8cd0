/*
 * Renders each piece of text in its own colour by building a string of HTML font tags and passing
 * it through Html.fromHtml; setScrollable switches scrolling through the text on or off.
 */
package com.velrevex.module_oral_assessment.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvoro.lib_st_offline_evaluating.Result.PhonemePart;

import java.util.List;
import java.util.regex.Matcher;

public final class ColorfulTextView extends AppCompatTextView {

    public ColorfulTextView ( final Context context ){
        super( context );
    }

    public ColorfulTextView ( final Context context , final AttributeSet attrs ){
        super( context , attrs );
    }

    public ColorfulTextView ( final Context context , final AttributeSet attrs , final int defStyleAttr ){
        super( context , attrs , defStyleAttr );
    }

    /**
     * 以不同颜色显示文字
     */
    public void setColoredPairs ( final List<Pair<String , Integer>> valuePairs ) {
        // Each pair becomes one font tag followed by three spaces. The colour keeps only the low
        // 24 bits, so 0xFFFF0000 formats as #FF0000 and the alpha is dropped. quoteReplacement
        // stops a $ or backslash in the text from being read by replaceFirst as a group reference.
        final StringBuilder stringBuilder = new StringBuilder();
        for ( final Pair<String , Integer> item : valuePairs ) {
            stringBuilder.append( "<font color=\"##COLOR##\">##TEXT##   </font>"
                    .replaceFirst( "##COLOR##" , String.format( "#%06X" , ( 0xFFFFFF & item.second ) ) )
                    .replaceFirst( "##TEXT##" , Matcher.quoteReplacement( item.first ) )
            );
        }
        this.setText( Html.fromHtml( stringBuilder.toString() ) );
    }

    /**
     * 以音标和不同颜色显示文字
     */
    public void setPhonemes ( final List<PhonemePart> valuePairs ) {
        // Builds the same tags, using the pronunciation value as the colour and wrapping the
        // phoneme text in slashes followed by a tab, so ae becomes /ae/ and then a tab.
        final StringBuilder stringBuilder = new StringBuilder();
        for ( final PhonemePart item : valuePairs ) {
            stringBuilder.append( "<font color=\"##COLOR##\">##TEXT##   </font>"
                    .replaceFirst( "##COLOR##" , String.format( "#%06X" , ( 0xFFFFFF & item.getPronunciation() ) ) )
                    .replaceFirst( "##TEXT##" , Matcher.quoteReplacement( "/" + item.getPhonemeText() + "/\t" ) )
            );
        }
        this.setText( Html.fromHtml( stringBuilder.toString() ) );
    }

    /**
     * Both branches turn off over-scroll effects. Enabling sets ScrollingMovementMethod and makes
     * the view clickable and focusable so it can take scroll gestures.
     */
    public void setScrollable ( final boolean enable ) {
        if ( enable ) {
            this.setMovementMethod( ScrollingMovementMethod.getInstance() );
            this.setOverScrollMode( View.OVER_SCROLL_NEVER );
            this.setVerticalScrollBarEnabled( true );
            this.setClickable( true );
            this.setFocusable( true );
        } else {
            this.setMovementMethod( null );
            this.setOverScrollMode( View.OVER_SCROLL_NEVER );
            this.setVerticalScrollBarEnabled( false );
            this.setClickable( false );
            this.setFocusable( false );
        }
    }

}
