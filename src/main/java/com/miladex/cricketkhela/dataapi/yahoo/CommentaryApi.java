/*
 * Plain data holders that Gson fills from a commentary JSON reply: a root holding a query, whose
 * results hold a list of overs; each over holds a list of balls, and each ball holds a flat set of
 * strings plus one nested object. The holders have no logic beyond setters and getters. JSON keys
 * must therefore equal the field names, capitals included, under Gson's default naming. The two
 * deserializers let a reply give either one object or an array where a list of overs or balls is
 * expected, and they always hand back a list.
 */
package com.miladex.cricketkhela.dataapi.yahoo;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the parse. Going through getQuery().getResults().getOver() and then each over's
 * getBall() reaches single balls. Each step returns null when its key was missing from the reply,
 * so callers have to check every level.
 */
public class CommentaryApi
{
    /**
     * Filled from the top-level "query" key and stays null if that key is absent.
     */
    private QueryEntity query;

    public void setQuery(QueryEntity query) {
        this.query = query;
    }

    public QueryEntity getQuery() {
        return query;
    }

    public static class QueryEntity
    {
        /**
         * created and lang stay as raw strings; nothing here parses or checks their format.
         */
        private String  created;
        /**
         * Bound as an int, so Gson fills it from a number or from a numeric string such as "5". A
         * missing key leaves 0, and a non-numeric value makes the whole parse throw.
         */
        private int     count;
        private String  lang;
        /**
         * Null when the reply has no results key, in which case no overs can be reached.
         */
        private ResultsEntity   results;

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setResults(ResultsEntity results) {
            this.results = results;
        }

        public String getCreated() {
            return created;
        }

        public int getCount() {
            return count;
        }

        public String getLang() {
            return lang;
        }

        public ResultsEntity getResults() {
            return results;
        }

        /**
         * Holds only the overs; the field name Over, with its capital, is what the JSON key must
         * match.
         */
        public static class ResultsEntity
        {
            /**
             * If the reply puts a single over object here instead of an array, plain Gson list
             * binding fails. OverEntityTypeAdapter covers that case when it is registered for
             * List<OverEntity>.
             */
            private List<OverEntity> Over;

            public void setOver(List<OverEntity> Over) {
                this.Over = Over;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this entity.
             */
            public List<OverEntity> getOver() {
                return Over;
            }

            /**
             * One over: its num string and the balls in it, kept in the order the reply lists
             * them.
             */
            public static class OverEntity
            {
                /**
                 * Same single-object-or-array issue as Over; BallEntityTypeAdapter handles it when
                 * registered for List<BallEntity>.
                 */
                private List<BallEntity>    Ball;
                /**
                 * Kept as a string, so any numeric ordering of overs has to be done by the caller
                 * after parsing.
                 */
                private String  num;

                public void setBall(List<BallEntity> Ball) {
                    this.Ball = Ball;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public List<BallEntity> getBall() {
                    return Ball;
                }

                public String getNum() {
                    return num;
                }

                // Accepts either a single object or an array of overs
                public static class OverEntityTypeAdapter implements JsonDeserializer<List<OverEntity>> {

                    /**
                     * Builds a fresh list on every call and decides by the JSON shape. An array
                     * gives one entry per element, in order, each bound through the context as a
                     * plain OverEntity. A lone object gives a one-entry list, and any other
                     * element, such as a string or number, gives an empty list. Example:
                     * [{"num":"1"},{"num":"2"}] gives two overs with num 1 and 2, while
                     * {"num":"5"} gives one.
                     */
                    @Override
                    public List<OverEntity> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                        List<OverEntity> vals = new ArrayList<>();

                        // A Java null gets a list holding one OverEntity with every field null,
                        // not an empty list, so callers that index item 0 still find an entry.
                        if(json == null) {
                            Log.d("CRICKET LIVE", "ball entity null");
                            OverEntity val = new OverEntity();
                            vals.add(val);
                            return vals;
                        }

                        if(json.isJsonArray() == true) {
                            for (final JsonElement e : json.getAsJsonArray()) {
                                // Going through the context rather than a new Gson keeps any
                                // adapters registered on the calling Gson in force for the nested
                                // ball list. A JSON null array element comes back as a null entry.
                                OverEntity val = context.deserialize(e, OverEntity.class);
                                vals.add(val);
                            }
                        } else if(json.isJsonObject() == true) {
                            OverEntity val = context.deserialize(json, OverEntity.class);
                            vals.add(val);
                        }

                        return vals;
                    }
                }

                /**
                 * One ball entry: a flat set of string fields plus the nested pis object. Each
                 * field is bound only from the JSON key of exactly the same name and stays null
                 * when that key is absent.
                 */
                public static class BallEntity
                {
                    /**
                     * Every scalar here is a String, so numbers in the reply arrive as text and
                     * any arithmetic needs the caller to parse them first.
                     */
                    private String  a;
                    private String  aln;
                    private String  b;
                    private String  bt;
                    private String  c;
                    private String  cow;
                    private String  wF;
                    private String  type;
                    private String  wkts;
                    private String  nF;
                    private String  wdF;
                    private String  n3bF;
                    private String  bF;
                    private String  bln;
                    private String  f;
                    private String  ov;
                    private String  afn;
                    private String  bcnt;
                    private String  bfn;
                    private String  n;
                    private String  shc;
                    private String  r;
                    private String  lbF;
                    private String  eF;
                    private String  rr;
                    private String  nss;
                    private String  ns;
                    private String  nsln;
                    private String  nsbf;
                    private String  nsfn;
                    private String  ss;
                    private String  sbf;
                    private String  sfF;
                    private String  tl;
                    private String  bwlt;
                    /**
                     * The only nested object on a ball; null when its key is absent.
                     */
                    private PisEntity   pis;
                    private String  cor;
                    private String  vF;
                    private String  fhF;

                    /**
                     * The setters and getters below only store and return the fields; none of them
                     * validates or converts.
                     */
                    public void setRr(String rr) {
                        this.rr = rr;
                    }

                    public void setEF(String eF) {
                        this.eF = eF;
                    }

                    public void setNs(String ns) {
                        this.ns = ns;
                    }

                    public void setFhF(String fhF) {
                        this.fhF = fhF;
                    }

                    public void setCor(String cor) {
                        this.cor = cor;
                    }

                    public void setCow(String cow) {
                        this.cow = cow;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setNss(String nss) {
                        this.nss = nss;
                    }

                    public void setVF(String vF) {
                        this.vF = vF;
                    }

                    public void setLbF(String lbF) {
                        this.lbF = lbF;
                    }

                    public void setBt(String bt) {
                        this.bt = bt;
                    }

                    public void setSfF(String sfF) {
                        this.sfF = sfF;
                    }

                    public void setNF(String nF) {
                        this.nF = nF;
                    }

                    public void setWdF(String wdF) {
                        this.wdF = wdF;
                    }

                    public void setPis(PisEntity pis) {
                        this.pis = pis;
                    }

                    public void setN3bF(String n3bF) {
                        this.n3bF = n3bF;
                    }

                    public void setSs(String ss) {
                        this.ss = ss;
                    }

                    public void setA(String a) {
                        this.a = a;
                    }

                    public void setAln(String aln) {
                        this.aln = aln;
                    }

                    public void setB(String b) {
                        this.b = b;
                    }

                    public void setC(String c) {
                        this.c = c;
                    }

                    public void setWkts(String wkts) {
                        this.wkts = wkts;
                    }

                    public void setBF(String bF) {
                        this.bF = bF;
                    }

                    public void setBln(String bln) {
                        this.bln = bln;
                    }

                    public void setF(String f) {
                        this.f = f;
                    }

                    public void setOv(String ov) {
                        this.ov = ov;
                    }

                    public void setAfn(String afn) {
                        this.afn = afn;
                    }

                    public void setBcnt(String bcnt) {
                        this.bcnt = bcnt;
                    }

                    public void setBfn(String bfn) {
                        this.bfn = bfn;
                    }

                    public void setN(String n) {
                        this.n = n;
                    }

                    public void setShc(String shc) {
                        this.shc = shc;
                    }

                    public void setWF(String wF) {
                        this.wF = wF;
                    }

                    public void setR(String r) {
                        this.r = r;
                    }

                    public void setBwlt(String bwlt) {
                        this.bwlt = bwlt;
                    }

                    public void setNsln(String nsln) {
                        this.nsln = nsln;
                    }

                    public void setSbf(String sbf) {
                        this.sbf = sbf;
                    }

                    public void setTl(String tl) {
                        this.tl = tl;
                    }

                    public void setNsbf(String nsbf) {
                        this.nsbf = nsbf;
                    }

                    public void setNsfn(String nsfn) {
                        this.nsfn = nsfn;
                    }

                    public String getRr() {
                        return rr;
                    }

                    public String getEF() {
                        return eF;
                    }

                    public String getNs() {
                        return ns;
                    }

                    public String getFhF() {
                        return fhF;
                    }

                    public String getCor() {
                        return cor;
                    }

                    public String getCow() {
                        return cow;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getNss() {
                        return nss;
                    }

                    public String getVF() {
                        return vF;
                    }

                    public String getLbF() {
                        return lbF;
                    }

                    public String getBt() {
                        return bt;
                    }

                    public String getSfF() {
                        return sfF;
                    }

                    public String getNF() {
                        return nF;
                    }

                    public String getWdF() {
                        return wdF;
                    }

                    public PisEntity getPis() {
                        return pis;
                    }

                    public String getN3bF() {
                        return n3bF;
                    }

                    public String getSs() {
                        return ss;
                    }

                    public String getA() {
                        return a;
                    }

                    public String getAln() {
                        return aln;
                    }

                    public String getB() {
                        return b;
                    }

                    public String getC() {
                        return c;
                    }

                    public String getWkts() {
                        return wkts;
                    }

                    public String getBF() {
                        return bF;
                    }

                    public String getBln() {
                        return bln;
                    }

                    public String getF() {
                        return f;
                    }

                    public String getOv() {
                        return ov;
                    }

                    public String getAfn() {
                        return afn;
                    }

                    public String getBcnt() {
                        return bcnt;
                    }

                    public String getBfn() {
                        return bfn;
                    }

                    public String getN() {
                        return n;
                    }

                    public String getShc() {
                        return shc;
                    }

                    public String getWF() {
                        return wF;
                    }

                    public String getR() {
                        return r;
                    }

                    public String getBwlt() {
                        return bwlt;
                    }

                    public String getNsln() {
                        return nsln;
                    }

                    public String getSbf() {
                        return sbf;
                    }

                    public String getTl() {
                        return tl;
                    }

                    public String getNsbf() {
                        return nsbf;
                    }

                    public String getNsfn() {
                        return nsfn;
                    }

                    /**
                     * Four string fields, bound by key name in the same way as the ball fields.
                     */
                    public static class PisEntity
                    {
                        private String  r;
                        private String  w;
                        private String  tid;
                        private String  o;

                        public void setR(String r) {
                            this.r = r;
                        }

                        public void setW(String w) {
                            this.w = w;
                        }

                        public void setTid(String tid) {
                            this.tid = tid;
                        }

                        public void setO(String o) {
                            this.o = o;
                        }

                        public String getR() {
                            return r;
                        }

                        public String getW() {
                            return w;
                        }

                        public String getTid() {
                            return tid;
                        }

                        public String getO() {
                            return o;
                        }
                    }

                    // Accepts either a single object or an array of balls
                    public static class BallEntityTypeAdapter implements JsonDeserializer<List<BallEntity>> {

                        /**
                         * Same shape rules as the over deserializer: an array becomes one
                         * BallEntity per element, a lone object a one-entry list, and any other
                         * element type an empty list. Example: a ball given as a single object
                         * {"ov":"3.1"} still comes back as a list of size one.
                         */
                        @Override
                        public List<BallEntity> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            List<BallEntity> vals = new ArrayList<>();

                            // Java null yields one all-null BallEntity after a debug log line, so
                            // the list is never empty on this path.
                            if(json == null) {
                                Log.d("CRICKET LIVE", "ball entity null");
                                BallEntity val = new BallEntity();
                                vals.add(val);
                                return vals;
                            }

                            if(json.isJsonArray() == true) {
                                for (final JsonElement e : json.getAsJsonArray()) {
                                    // Binding each element through the context keeps the calling
                                    // Gson's registered adapters in force for the pis object.
                                    BallEntity val = context.deserialize(e, BallEntity.class);
                                    vals.add(val);
                                }
                            } else if(json.isJsonObject() == true) {
                                BallEntity val = context.deserialize(json, BallEntity.class);
                                vals.add(val);
                            }

                            return vals;
                        }
                    }
                }
            }
        }
    }
}
