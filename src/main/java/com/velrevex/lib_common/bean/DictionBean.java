/*
 * Holds dictionary results parsed from JSON: a top-level name and type, plus a list of ContentBean
 * entries that each carry many optional text fields. Every field is a String or a list of
 * ContentBean, and Gson matches them by their exact names, so the snake_case names must stay as
 * written or their values stop being bound. Nothing is parsed or validated here; a field whose key
 * is absent from the JSON stays null, so callers must expect null from any getter.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictionBean {

    private String name;
    /**
     * Separate from the type field inside ContentBean; the two are read independently and nothing
     * here keeps them consistent.
     */
    private String type;
    /**
     * Each element is one ContentBean; the list is null when the content key is missing and empty
     * when the JSON holds an empty array.
     */
    private List<ContentBean> content;

    /**
     * Returns the list object itself, so changes a caller makes to it are seen by this bean too.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so Gson can create entries without an enclosing DictionBean instance;
     * each entry stands alone.
     */
    public static class ContentBean {

        private String derivative;
        private String five_stroke;
        private String interpret;
        private String initials;
        private String interpret_en;
        private String name;
        private String opposites;
        /**
         * short is a Java keyword and cannot be a field name, so the value is stored in shortX and
         * bound back to the JSON key short through SerializedName; Gson also writes it under short
         * when serializing.
         */
        @SerializedName("short")
        private String shortX;
        private String part;
        private String phrases;
        private String related;
        private String usage;
        private String resembling;
        private String table_code;
        private String radicals;
        /**
         * Kept as a String rather than a number, so no numeric parsing happens here and whatever
         * text the JSON holds is accepted as is.
         */
        private String strokes;
        /**
         * Distinct from structure below; each is bound to its own JSON key and the two are never
         * merged.
         */
        private String struction;
        private String sound;
        private String homophonic;
        private String sound_co;
        private String shape_co;
        /**
         * Not the same as DictionBean's type; this one belongs to a single entry and is paired
         * with type_name, which is bound separately.
         */
        private String type;
        private String type_name;
        /**
         * The id is held as text, so comparing entries by it is a string comparison, where "10"
         * sorts before "9" in character order.
         */
        private String dictionary_id;
        private String shape_strokes;
        private String acceptation;
        private String formation;
        private String meaning;
        private String group_word;
        private String sen_example;
        private String discriminate;
        private String reverse;
        private String structure;
        /**
         * Bound to the key synonym; synonymous below is a separate key and field, and neither
         * falls back to the other.
         */
        private String synonym;
        private String synonymous;
        /**
         * from is a legal Java identifier, so unlike shortX it needs no SerializedName to match
         * its key.
         */
        private String from;

        public String getAcceptation() {
            return acceptation;
        }

        public String getDerivative() {
            return derivative;
        }

        public String getDictionary_id() {
            return dictionary_id;
        }

        public String getDiscriminate() {
            return discriminate;
        }

        public String getFive_stroke() {
            return five_stroke;
        }

        public String getFormation() {
            return formation;
        }

        public String getFrom() {
            return from;
        }

        public String getGroup_word() {
            return group_word;
        }

        public String getHomophonic() {
            return homophonic;
        }

        public String getInitials() {
            return initials;
        }

        public String getInterpret() {
            return interpret;
        }

        public String getInterpret_en() {
            return interpret_en;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getName() {
            return name;
        }

        public String getOpposites() {
            return opposites;
        }

        public String getPart() {
            return part;
        }

        public String getPhrases() {
            return phrases;
        }

        public String getRadicals() {
            return radicals;
        }

        public String getRelated() {
            return related;
        }

        public String getResembling() {
            return resembling;
        }

        public String getReverse() {
            return reverse;
        }

        public String getSen_example() {
            return sen_example;
        }

        public String getShape_co() {
            return shape_co;
        }

        public String getShape_strokes() {
            return shape_strokes;
        }

        /**
         * Returns the value read from the JSON key short, not from a key named shortX.
         */
        public String getShortX() {
            return shortX;
        }

        public String getSound() {
            return sound;
        }

        public String getSound_co() {
            return sound_co;
        }

        public String getStrokes() {
            return strokes;
        }

        public String getStruction() {
            return struction;
        }

        public String getStructure() {
            return structure;
        }

        public String getSynonym() {
            return synonym;
        }

        public String getSynonymous() {
            return synonymous;
        }

        public String getTable_code() {
            return table_code;
        }

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUsage() {
            return usage;
        }

        public void setAcceptation(String acceptation) {
            this.acceptation = acceptation;
        }

        public void setDerivative(String derivative) {
            this.derivative = derivative;
        }

        public void setDictionary_id(String dictionary_id) {
            this.dictionary_id = dictionary_id;
        }

        public void setDiscriminate(String discriminate) {
            this.discriminate = discriminate;
        }

        public void setFive_stroke(String five_stroke) {
            this.five_stroke = five_stroke;
        }

        public void setFormation(String formation) {
            this.formation = formation;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setGroup_word(String group_word) {
            this.group_word = group_word;
        }

        public void setHomophonic(String homophonic) {
            this.homophonic = homophonic;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }

        public void setInterpret(String interpret) {
            this.interpret = interpret;
        }

        public void setInterpret_en(String interpret_en) {
            this.interpret_en = interpret_en;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpposites(String opposites) {
            this.opposites = opposites;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setPhrases(String phrases) {
            this.phrases = phrases;
        }

        public void setRadicals(String radicals) {
            this.radicals = radicals;
        }

        public void setRelated(String related) {
            this.related = related;
        }

        public void setResembling(String resembling) {
            this.resembling = resembling;
        }

        public void setReverse(String reverse) {
            this.reverse = reverse;
        }

        public void setSen_example(String sen_example) {
            this.sen_example = sen_example;
        }

        public void setShape_co(String shape_co) {
            this.shape_co = shape_co;
        }

        public void setShape_strokes(String shape_strokes) {
            this.shape_strokes = shape_strokes;
        }

        /**
         * Sets the value that Gson writes under the JSON key short.
         */
        public void setShortX(String shortX) {
            this.shortX = shortX;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public void setSound_co(String sound_co) {
            this.sound_co = sound_co;
        }

        public void setStrokes(String strokes) {
            this.strokes = strokes;
        }

        public void setStruction(String struction) {
            this.struction = struction;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public void setSynonym(String synonym) {
            this.synonym = synonym;
        }

        public void setSynonymous(String synonymous) {
            this.synonymous = synonymous;
        }

        public void setTable_code(String table_code) {
            this.table_code = table_code;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }
    }
}
