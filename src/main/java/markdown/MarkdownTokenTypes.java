/*
 * Declares one shared a0_2 instance per node and token kind of the Markdown grammar, all created
 * when the class initializes and held only in static fields. Container kinds mostly use the
 * name-only constructor, while leaf and punctuation tokens use the form taking 1, a name and true.
 */
package markdown;

import e7.a0_2;

/**
 * Token types for the Markdown grammar.
 */
public abstract class MarkdownTokenTypes {

    /**
     * Name-only group of block and inline containers. The ATX and setext entries give one constant
     * per heading level, ATX_1 to ATX_6 and SETEXT_1 and SETEXT_2.
     */
    public static final a0_2 markdownFile    = new a0_2("MARKDOWN_FILE");
    public static final a0_2 unorderedList   = new a0_2("UNORDERED_LIST");
    public static final a0_2 orderedList     = new a0_2("ORDERED_LIST");
    public static final a0_2 listItem        = new a0_2("LIST_ITEM");
    public static final a0_2 blockQuote      = new a0_2("BLOCK_QUOTE");
    public static final a0_2 codeFence       = new a0_2("CODE_FENCE");
    public static final a0_2 codeBlock       = new a0_2("CODE_BLOCK");
    public static final a0_2 codeSpan        = new a0_2("CODE_SPAN");
    public static final a0_2 htmlBlock        = new a0_2("HTML_BLOCK");
    /**
     * Unlike its neighbours, paragraph is built with the (1, name, true) constructor, as are the
     * four link parts below. When moving an entry between groups, keep its constructor form, since
     * the arguments and not the position decide how it is made.
     */
    public static final a0_2 paragraph        = new a0_2(1, "PARAGRAPH", true);
    public static final a0_2 emph             = new a0_2("EMPH");
    public static final a0_2 strong           = new a0_2("STRONG");
    public static final a0_2 linkDefinition   = new a0_2("LINK_DEFINITION");
    public static final a0_2 linkLabel        = new a0_2(1, "LINK_LABEL", true);
    public static final a0_2 linkDestination  = new a0_2(1, "LINK_DESTINATION", true);
    public static final a0_2 linkTitle        = new a0_2(1, "LINK_TITLE", true);
    public static final a0_2 linkText         = new a0_2(1, "LINK_TEXT", true);
    public static final a0_2 inlineLink       = new a0_2("INLINE_LINK");
    public static final a0_2 fullReferenceLink = new a0_2("FULL_REFERENCE_LINK");
    public static final a0_2 shortReferenceLink = new a0_2("SHORT_REFERENCE_LINK");
    public static final a0_2 image            = new a0_2("IMAGE");
    public static final a0_2 autolink         = new a0_2("AUTOLINK");
    public static final a0_2 setext1          = new a0_2("SETEXT_1");
    public static final a0_2 setext2          = new a0_2("SETEXT_2");
    public static final a0_2 atx1             = new a0_2("ATX_1");
    public static final a0_2 atx2             = new a0_2("ATX_2");
    public static final a0_2 atx3             = new a0_2("ATX_3");
    public static final a0_2 atx4             = new a0_2("ATX_4");
    public static final a0_2 atx5             = new a0_2("ATX_5");
    public static final a0_2 atx6             = new a0_2("ATX_6");

    /**
     * Every entry from here uses the (1, name, true) form. Punctuation tokens take the literal
     * character as their name, so openParen is named "(" and quote is named by a single
     * double-quote character.
     */
    public static final a0_2 text                = new a0_2(1, "TEXT", true);
    public static final a0_2 codeLine            = new a0_2(1, "CODE_LINE", true);
    /**
     * blockQuoteContent has the name BLOCK_QUOTE, the same string as blockQuote. setext1Marker,
     * setext2Marker, emphMarker, linkTitleContent and autolinkMarker also repeat a container's
     * name. Each is still a separate object from its own new call, so the name string alone cannot
     * tell such a pair apart.
     */
    public static final a0_2 blockQuoteContent   = new a0_2(1, "BLOCK_QUOTE", true);
    public static final a0_2 htmlBlockContent    = new a0_2(1, "HTML_BLOCK_CONTENT", true);
    public static final a0_2 apostrophe          = new a0_2(1, "'", true);
    public static final a0_2 quote               = new a0_2(1, "\"", true);
    public static final a0_2 openParen           = new a0_2(1, "(", true);
    public static final a0_2 closeParen          = new a0_2(1, ")", true);
    public static final a0_2 openBracket         = new a0_2(1, "[", true);
    public static final a0_2 closeBracket        = new a0_2(1, "]", true);
    public static final a0_2 lessThan            = new a0_2(1, "<", true);
    public static final a0_2 greaterThan         = new a0_2(1, ">", true);
    public static final a0_2 colon               = new a0_2(1, ":", true);
    public static final a0_2 exclamation         = new a0_2(1, "!", true);
    public static final a0_2 br                  = new a0_2(1, "BR", true);
    public static final a0_2 eol                 = new a0_2(1, "EOL", true);
    public static final a0_2 linkId              = new a0_2(1, "LINK_ID", true);
    public static final a0_2 atxHeader           = new a0_2(1, "ATX_HEADER", true);
    public static final a0_2 atxContent          = new a0_2(1, "ATX_CONTENT", true);
    public static final a0_2 setext1Marker       = new a0_2(1, "SETEXT_1", true);
    public static final a0_2 setext2Marker       = new a0_2(1, "SETEXT_2", true);
    public static final a0_2 setextContent       = new a0_2(1, "SETEXT_CONTENT", true);
    public static final a0_2 emphMarker          = new a0_2(1, "EMPH", true);
    public static final a0_2 backtick            = new a0_2(1, "BACKTICK", true);
    public static final a0_2 escapedBackticks    = new a0_2(1, "ESCAPED_BACKTICKS", true);
    public static final a0_2 listBullet          = new a0_2(1, "LIST_BULLET", true);
    public static final a0_2 url                 = new a0_2(1, "URL", true);
    public static final a0_2 horizontalRule      = new a0_2(1, "HORIZONTAL_RULE", true);
    public static final a0_2 listNumber          = new a0_2(1, "LIST_NUMBER", true);
    public static final a0_2 fenceLang           = new a0_2(1, "FENCE_LANG", true);
    public static final a0_2 codeFenceStart      = new a0_2(1, "CODE_FENCE_START", true);
    public static final a0_2 codeFenceContent    = new a0_2(1, "CODE_FENCE_CONTENT", true);
    public static final a0_2 codeFenceEnd        = new a0_2(1, "CODE_FENCE_END", true);
    public static final a0_2 linkTitleContent    = new a0_2(1, "LINK_TITLE", true);
    public static final a0_2 autolinkMarker      = new a0_2(1, "AUTOLINK", true);
    public static final a0_2 emailAutolink       = new a0_2(1, "EMAIL_AUTOLINK", true);
    public static final a0_2 htmlTag             = new a0_2(1, "HTML_TAG", true);
    public static final a0_2 badCharacter        = new a0_2(1, "BAD_CHARACTER", true);

    /**
     * Whitespace token type.
     */
    public static final WhiteSpaceTokenType whiteSpace = new WhiteSpaceTokenType(1, "WHITE_SPACE", true);
}
