/*
 * Models one scoreboard response as nested objects. It holds the match and series identifiers, a
 * Header of match details, a DeepLink pair, an Innings holder with up to four SingleInnings, the
 * Official group, two Team entries and a Player list. The class is shaped for Gson: a field's name
 * is its JSON key unless @SerializedName gives the key, as for "Innings" and the numbered innings
 * "1" to "4". Nothing here validates or derives a value. Every score, count and rate is kept as a
 * String, so callers parse numbers themselves and must expect null for any key the JSON lacks.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreboardApi {

    /**
     * matchId, srsid, srs and datapath are plain strings taken from the top level of the response.
     * None of them is checked or parsed here.
     */
    private String matchId;
    private String srsid;
    private String srs;
    private String datapath;
    private Header header;
    private DeepLink deep_link;
    /**
     * The JSON key starts with a capital I. Without this annotation Gson would look for "innings"
     * and leave the field null.
     */
    @SerializedName("Innings")
    private Innings innings;
    private Official official;
    /**
     * Both teams share the Team type. SingleInnings carries battingteamid and bowlingteamid as
     * Strings, the same type as Team.id, so they can be compared with equals and need no
     * conversion.
     */
    private Team team1;
    private Team team2;
    /**
     * Team.squad is a list of Strings, not Player objects, and nothing in this class links the two
     * lists.
     */
    private List<Player> players;

    /**
     * Gson writes fields directly by reflection and does not call these setters. Any check added
     * to a setter would run only for manual construction, not during parsing.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSrsid(String srsid) {
        this.srsid = srsid;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setDeep_link(DeepLink deep_link) {
        this.deep_link = deep_link;
    }

    /**
     * The setter and field are named innings. It is the annotation on the field, not this name,
     * that ties it to the "Innings" key.
     */
    public void setInnings(Innings innings) {
        this.innings = innings;
    }

    public void setOfficial(Official official) {
        this.official = official;
    }

    public void setTeam1(Team team1) {
        this.team1 = team1;
    }

    public void setTeam2(Team team2) {
        this.team2 = team2;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSrsid() {
        return srsid;
    }

    public String getSrs() {
        return srs;
    }

    public String getDatapath() {
        return datapath;
    }

    public Header getHeader() {
        return header;
    }

    public DeepLink getDeep_link() {
        return deep_link;
    }

    /**
     * Returns null when the response has no "Innings" key, so callers must check it before calling
     * getOne or the other innings getters.
     */
    public Innings getInnings() {
        return innings;
    }

    public Official getOfficial() {
        return official;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public List<Player> getPlayers() {
        return players;
    }

    /**
     * A static nested class, so Gson and callers can create it without an enclosing ScoreboardApi.
     * The classes inside SingleInnings and Official are different: they need an outer instance.
     */
    public static class Header {

        private String decisn;
        private String stTme;
        private String vcountry;
        private String stTmeGMT;
        private String TW;
        private String enddt;
        private String mnum;
        private String MOM;
        private String type;
        private String vcity;
        private String grnd;
        private String mchDesc;
        private String mchState;
        /**
         * Kept as text. Using it as a number needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric input.
         */
        private String NoOfIngs;
        private String startdt;
        private String addnStatus;
        /**
         * status, addnStatus and mchState are three independent strings. None is derived from
         * another or kept consistent with it here.
         */
        private String status;

        public void setDecisn(String decisn) {
            this.decisn = decisn;
        }

        public void setStTme(String stTme) {
            this.stTme = stTme;
        }

        public void setVcountry(String vcountry) {
            this.vcountry = vcountry;
        }

        public void setStTmeGMT(String stTmeGMT) {
            this.stTmeGMT = stTmeGMT;
        }

        public void setTW(String TW) {
            this.TW = TW;
        }

        public void setEnddt(String enddt) {
            this.enddt = enddt;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public void setMOM(String MOM) {
            this.MOM = MOM;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVcity(String vcity) {
            this.vcity = vcity;
        }

        public void setGrnd(String grnd) {
            this.grnd = grnd;
        }

        public void setMchDesc(String mchDesc) {
            this.mchDesc = mchDesc;
        }

        public void setMchState(String mchState) {
            this.mchState = mchState;
        }

        public void setNoOfIngs(String NoOfIngs) {
            this.NoOfIngs = NoOfIngs;
        }

        public void setStartdt(String startdt) {
            this.startdt = startdt;
        }

        public void setAddnStatus(String addnStatus) {
            this.addnStatus = addnStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDecisn() {
            return decisn;
        }

        public String getStTme() {
            return stTme;
        }

        public String getVcountry() {
            return vcountry;
        }

        public String getStTmeGMT() {
            return stTmeGMT;
        }

        public String getTW() {
            return TW;
        }

        public String getEnddt() {
            return enddt;
        }

        public String getMnum() {
            return mnum;
        }

        public String getMOM() {
            return MOM;
        }

        public String getType() {
            return type;
        }

        public String getVcity() {
            return vcity;
        }

        public String getGrnd() {
            return grnd;
        }

        public String getMchDesc() {
            return mchDesc;
        }

        public String getMchState() {
            return mchState;
        }

        public String getNoOfIngs() {
            return NoOfIngs;
        }

        public String getStartdt() {
            return startdt;
        }

        public String getAddnStatus() {
            return addnStatus;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Two URL strings stored as plain text. Nothing parses or checks them, and either may be null.
     */
    public static class DeepLink {

        private String app_url;
        private String web_url;

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public String getApp_url() {
            return app_url;
        }

        public String getWeb_url() {
            return web_url;
        }
    }

    public static class Innings {

        /**
         * Declaration order has no effect, because each field is bound by its annotation. Key "4"
         * fills this field whatever order the JSON lists its keys in.
         */
        @SerializedName("4")
        private SingleInnings four;

        @SerializedName("1")
        private SingleInnings one;


        /**
         * Named third rather than three, so its accessors are getThird and setThird. Key "3" is
         * what binds it.
         */
        @SerializedName("3")
        private SingleInnings third;

        @SerializedName("2")
        private SingleInnings two;

        public void setFour(SingleInnings four) {
            this.four = four;
        }

        public void setThird(SingleInnings third) {
            this.third = third;
        }

        public void setTwo(SingleInnings two) {
            this.two = two;
        }

        public void setOne(SingleInnings one) {
            this.one = one;
        }

        public SingleInnings getFour() {
            return four;
        }

        public SingleInnings getThird() {
            return third;
        }

        public SingleInnings getTwo() {
            return two;
        }

        public SingleInnings getOne() {
            return one;
        }
    }

    /**
     * Static itself, but the five entity classes inside it are non-static inner classes. Building
     * one by hand therefore needs an existing SingleInnings, as in innings.new TotalEntity().
     */
    public static class SingleInnings {

        private String RR;
        private String bowlingteamid;
        private String bowlingteam;
        private List<BowlersEntity> bowlers;
        private ExtrasEntity extras;
        private String innDesc;
        private String overs;
        private List<FowEntity> fow;
        private String battingteam;
        /**
         * TotalEntity has its own overs, runs and wickets strings alongside the same-named fields
         * of SingleInnings. Nothing copies values between the two sets or compares them.
         */
        private TotalEntity total;
        private String nextbatsman;
        private List<BatsmenEntity> batsmen;
        private String runs;
        private String wickets;
        private String battingteamid;
        /**
         * The element type is left open, so Gson fills the list with its default mapping for
         * untyped JSON: objects become maps, arrays become lists and numbers become Double.
         * Callers must check and cast each element.
         */
        private List<?> powerPlays;


        public void setRR(String RR) {
            this.RR = RR;
        }

        public void setBowlingteamid(String bowlingteamid) {
            this.bowlingteamid = bowlingteamid;
        }

        public void setBowlingteam(String bowlingteam) {
            this.bowlingteam = bowlingteam;
        }

        /**
         * Stores the list reference as given, without copying it, the same as the other list
         * setters here.
         */
        public void setBowlers(List<BowlersEntity> bowlers) {
            this.bowlers = bowlers;
        }

        public void setExtras(ExtrasEntity extras) {
            this.extras = extras;
        }

        public void setInnDesc(String innDesc) {
            this.innDesc = innDesc;
        }

        public void setPowerPlays(List<?> powerPlays) {
            this.powerPlays = powerPlays;
        }


        public void setOvers(String overs) {
            this.overs = overs;
        }

        public void setFow(List<FowEntity> fow) {
            this.fow = fow;
        }

        public void setBattingteam(String battingteam) {
            this.battingteam = battingteam;
        }

        public void setTotal(TotalEntity total) {
            this.total = total;
        }

        public void setNextbatsman(String nextbatsman) {
            this.nextbatsman = nextbatsman;
        }

        public void setBatsmen(List<BatsmenEntity> batsmen) {
            this.batsmen = batsmen;
        }

        public void setRuns(String runs) {
            this.runs = runs;
        }

        public void setWickets(String wickets) {
            this.wickets = wickets;
        }

        public void setBattingteamid(String battingteamid) {
            this.battingteamid = battingteamid;
        }

        public String getRR() {
            return RR;
        }

        public String getBowlingteamid() {
            return bowlingteamid;
        }

        public String getBowlingteam() {
            return bowlingteam;
        }

        public List<BowlersEntity> getBowlers() {
            return bowlers;
        }

        public ExtrasEntity getExtras() {
            return extras;
        }

        public String getInnDesc() {
            return innDesc;
        }

        public String getOvers() {
            return overs;
        }

        public List<FowEntity> getFow() {
            return fow;
        }

        public String getBattingteam() {
            return battingteam;
        }

        public TotalEntity getTotal() {
            return total;
        }

        public String getNextbatsman() {
            return nextbatsman;
        }

        public List<BatsmenEntity> getBatsmen() {
            return batsmen;
        }

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getBattingteamid() {
            return battingteamid;
        }
        /**
         * A List<?> reference accepts no additions other than null. Callers can read and cast the
         * elements but cannot add typed ones through it.
         */
        public List<?> getPowerPlays() {
            return powerPlays;
        }

        /**
         * Holds four strings and computes nothing. Any arithmetic on runs, overs or wickets has to
         * parse them first and handle null.
         */
        public class TotalEntity {
            private String rurrate;
            private String overs;
            private String runs;
            private String wickets;

            public void setRurrate(String rurrate) {
                this.rurrate = rurrate;
            }

            public void setOvers(String overs) {
                this.overs = overs;
            }

            public void setRuns(String runs) {
                this.runs = runs;
            }

            public void setWickets(String wickets) {
                this.wickets = wickets;
            }

            public String getRurrate() {
                return rurrate;
            }

            public String getOvers() {
                return overs;
            }

            public String getRuns() {
                return runs;
            }

            public String getWickets() {
                return wickets;
            }
        }

        /**
         * total is stored separately from the five component fields. Nothing checks that
         * wideBalls, noBalls, legByes, penalty and byes add up to it.
         */
        public class ExtrasEntity {
            private String total;
            private String wideBalls;
            private String noBalls;
            private String legByes;
            private String penalty;
            private String byes;

            public void setTotal(String total) {
                this.total = total;
            }

            public void setWideBalls(String wideBalls) {
                this.wideBalls = wideBalls;
            }

            public void setNoBalls(String noBalls) {
                this.noBalls = noBalls;
            }

            public void setLegByes(String legByes) {
                this.legByes = legByes;
            }

            public void setPenalty(String penalty) {
                this.penalty = penalty;
            }

            public void setByes(String byes) {
                this.byes = byes;
            }

            public String getTotal() {
                return total;
            }

            public String getWideBalls() {
                return wideBalls;
            }

            public String getNoBalls() {
                return noBalls;
            }

            public String getLegByes() {
                return legByes;
            }

            public String getPenalty() {
                return penalty;
            }

            public String getByes() {
                return byes;
            }
        }

        /**
         * Carries bowlerId but no name. Player.id is also a String, so the two can be compared
         * with equals and need no conversion.
         */
        public class BowlersEntity {
            private String over;
            private String maiden;
            private String bowlerId;
            private String run;
            private String wideball;
            private String wicket;
            private String noball;
            private String sr;

            public void setOver(String over) {
                this.over = over;
            }

            public void setMaiden(String maiden) {
                this.maiden = maiden;
            }

            public void setBowlerId(String bowlerId) {
                this.bowlerId = bowlerId;
            }

            public void setRun(String run) {
                this.run = run;
            }

            public void setWideball(String wideball) {
                this.wideball = wideball;
            }

            public void setWicket(String wicket) {
                this.wicket = wicket;
            }

            public void setNoball(String noball) {
                this.noball = noball;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getOver() {
                return over;
            }

            public String getMaiden() {
                return maiden;
            }

            public String getBowlerId() {
                return bowlerId;
            }

            public String getRun() {
                return run;
            }

            public String getWideball() {
                return wideball;
            }

            public String getWicket() {
                return wicket;
            }

            public String getNoball() {
                return noball;
            }

            public String getSr() {
                return sr;
            }
        }

        /**
         * wicketnbr and overnbr are strings, and sorting on them as text puts "10" before "2".
         * Parse them before ordering entries.
         */
        public class FowEntity {
            private String outBatsmanId;
            private String wicketnbr;
            private String run;
            private String overnbr;

            public void setOutBatsmanId(String outBatsmanId) {
                this.outBatsmanId = outBatsmanId;
            }

            public void setWicketnbr(String wicketnbr) {
                this.wicketnbr = wicketnbr;
            }

            public void setRun(String run) {
                this.run = run;
            }

            public void setOvernbr(String overnbr) {
                this.overnbr = overnbr;
            }

            public String getOutBatsmanId() {
                return outBatsmanId;
            }

            public String getWicketnbr() {
                return wicketnbr;
            }

            public String getRun() {
                return run;
            }

            public String getOvernbr() {
                return overnbr;
            }
        }

        /**
         * Every count here arrives as a string, and nothing in the class derives one field from
         * another.
         */
        public class BatsmenEntity {
            private String ball;
            private String six;
            private String batsmanId;
            private String four;
            private String run;
            /**
             * Free text stored as received. It may be null when the key is missing from the JSON.
             */
            private String outdescription;
            private String sr;

            public void setBall(String ball) {
                this.ball = ball;
            }

            public void setSix(String six) {
                this.six = six;
            }

            public void setBatsmanId(String batsmanId) {
                this.batsmanId = batsmanId;
            }

            public void setFour(String four) {
                this.four = four;
            }

            public void setRun(String run) {
                this.run = run;
            }

            public void setOutdescription(String outdescription) {
                this.outdescription = outdescription;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getBall() {
                return ball;
            }

            public String getSix() {
                return six;
            }

            public String getBatsmanId() {
                return batsmanId;
            }

            public String getFour() {
                return four;
            }

            public String getRun() {
                return run;
            }

            public String getOutdescription() {
                return outdescription;
            }

            public String getSr() {
                return sr;
            }
        }
    }

    /**
     * The three umpire classes have identical fields but are separate types, so a method written
     * for Umpire1Entity cannot accept Umpire2Entity or Umpire3Entity without a shared type.
     */
    public static class Official {

        /**
         * Gson binds each field by its name, not its position, so listing umpire3 before umpire2
         * has no effect on parsing.
         */
        private Umpire1Entity umpire1;
        private Umpire3Entity umpire3;
        private Umpire2Entity umpire2;
        private RefereeEntity referee;

        public void setUmpire1(Umpire1Entity umpire1) {
            this.umpire1 = umpire1;
        }

        public void setUmpire3(Umpire3Entity umpire3) {
            this.umpire3 = umpire3;
        }

        public void setUmpire2(Umpire2Entity umpire2) {
            this.umpire2 = umpire2;
        }

        public void setReferee(RefereeEntity referee) {
            this.referee = referee;
        }

        public Umpire1Entity getUmpire1() {
            return umpire1;
        }

        public Umpire3Entity getUmpire3() {
            return umpire3;
        }

        public Umpire2Entity getUmpire2() {
            return umpire2;
        }

        public RefereeEntity getReferee() {
            return referee;
        }

        public class Umpire1Entity {
            private String country;
            private String umpirename;

            public void setCountry(String country) {
                this.country = country;
            }

            public void setUmpirename(String umpirename) {
                this.umpirename = umpirename;
            }

            public String getCountry() {
                return country;
            }

            public String getUmpirename() {
                return umpirename;
            }
        }

        public class Umpire3Entity {
            private String country;
            private String umpirename;

            public void setCountry(String country) {
                this.country = country;
            }

            public void setUmpirename(String umpirename) {
                this.umpirename = umpirename;
            }

            public String getCountry() {
                return country;
            }

            public String getUmpirename() {
                return umpirename;
            }
        }

        public class Umpire2Entity {
            private String country;
            private String umpirename;

            public void setCountry(String country) {
                this.country = country;
            }

            public void setUmpirename(String umpirename) {
                this.umpirename = umpirename;
            }

            public String getCountry() {
                return country;
            }

            public String getUmpirename() {
                return umpirename;
            }
        }

        /**
         * Same layout as the umpire classes, except the name is stored under refereename. Code
         * that reads names must call getRefereename here, not getUmpirename.
         */
        public class RefereeEntity {
            private String country;
            private String refereename;

            public void setCountry(String country) {
                this.country = country;
            }

            public void setRefereename(String refereename) {
                this.refereename = refereename;
            }

            public String getCountry() {
                return country;
            }

            public String getRefereename() {
                return refereename;
            }
        }
    }

    /**
     * squad is a list of plain Strings, unlike the Player objects at the top level. flag is kept
     * as text and is not parsed.
     */
    public static class Team {

        private String fName;
        private String flag;
        private List<String> squad;
        private String sName;
        private String name;
        private String id;

        /**
         * The accessor is spelled setFName while the field is fName. Gson reads the field name, so
         * the JSON key it expects is fName.
         */
        public void setFName(String fName) {
            this.fName = fName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setSquad(List<String> squad) {
            this.squad = squad;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFName() {
            return fName;
        }

        public String getFlag() {
            return flag;
        }

        public List<String> getSquad() {
            return squad;
        }

        public String getSName() {
            return sName;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Player does not override equals or hashCode, so two parsed copies of the same player count
     * as different elements in a HashSet. MatchesEntity, which compares by matchid, behaves
     * differently.
     */
    public static class Player {

        private String fName;
        private String role;
        private String name;
        private String id;

        public void setFName(String fName) {
            this.fName = fName;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFName() {
            return fName;
        }

        public String getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
