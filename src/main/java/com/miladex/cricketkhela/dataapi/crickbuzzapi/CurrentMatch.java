/*
 * Models one current match as a tree: id strings and datapath, a Header of match details, a
 * MiniScore snapshot, and two Team records. Every String field here and in the nested classes
 * starts as an empty string, while object fields (header, miniscore, team1, team2 and the players
 * inside MiniScore) start null, so string reads need no null check unless a setter was given null,
 * but object reads do. getBatTeam and getBowlTeam link the parts by matching MiniScore ids against
 * Team ids. Scores and counts are all kept as text, so callers needing numbers must parse them.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

public class CurrentMatch {
    /**
     * Defaults to an empty string, as do srsid, srs and datapath, so an unset value reads as ""
     * rather than null.
     */
    private String matchId = "";
    private String srsid = "";
    private String srs = "";
    private String datapath = "";
    /**
     * These four start null and stay null until their setters run, so getHeader, getMiniscore,
     * getTeam1 and getTeam2 may return null.
     */
    private Header header;
    private MiniScore miniscore;
    private Team team1;
    private Team team2;

    // Setter Methods
    public void setMatchId(String matchId) {
        // Each setter stores its argument as given, so passing null replaces the "" default and
        // the matching getter then returns null.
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

    public void setMiniscore(MiniScore miniscore) {
        this.miniscore = miniscore;
    }

    public void setTeam1(Team team1) {
        this.team1 = team1;
    }

    public void setTeam2(Team team2) {
        this.team2 = team2;
    }

    // Getter Methods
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

    public MiniScore getMiniscore() {
        return miniscore;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    /**
     * Returns whichever of team1 or team2 has an id equal to miniscore's batteamid, ignoring case,
     * trying team1 first; it returns null when miniscore is null, batteamid is null, or no
     * non-null team matches. Example: batteamid "12", team1 id "7", team2 id "12" fails the first
     * test and returns team2; batteamid "7" returns team1. Defaults also match: with batteamid and
     * team1's id both left at "", the result is team1. Being final, it can't be overridden.
     */
    public final Team getBatTeam() {
        if (miniscore != null) {
            if (miniscore.getBatteamid() != null && team1 != null && miniscore.getBatteamid().equalsIgnoreCase(team1.getId()))
                return team1;
            else if (miniscore.getBatteamid() != null && team2 != null && miniscore.getBatteamid().equalsIgnoreCase(team2.getId()))
                return team2;
        }
        return null;
    }

    /**
     * Same test as getBatTeam but on bowlteamid, with the same team1-first order and null cases.
     * The two methods run independently, so if team1 and team2 share an id, both return team1.
     */
    public final Team getBowlTeam() {
        if (miniscore != null) {
            if (miniscore.getBowlteamid() != null && team1 != null && miniscore.getBowlteamid().equalsIgnoreCase(team1.getId()))
                return team1;
            else if (miniscore.getBowlteamid() != null && team2 != null && miniscore.getBowlteamid().equalsIgnoreCase(team2.getId()))
                return team2;
        }
        return null;
    }

    /**
     * Static nested, so it can be built without a CurrentMatch. id is the value getBatTeam and
     * getBowlTeam compare; accessors keep the field spelling, as in setfName and getsName.
     */
    public static class Team {
        private String id = "";
        private String name = "";
        private String fName = "";
        private String sName = "";
        private String flag = "";

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getfName() {
            return fName;
        }

        public String getsName() {
            return sName;
        }

        public String getFlag() {
            return flag;
        }
    }

    /**
     * Static nested scoring snapshot: team ids and scores, overs, rrr, crr and other figures as
     * strings, plus the two batsmen and the two bowler entries. batteamid and bowlteamid are what
     * getBatTeam and getBowlTeam match against Team ids.
     */
    public static class MiniScore {
        private String batteamid = "";
        private String batteamscore = "";
        private String bowlteamid = "";
        private String bowlteamscore = "";
        /**
         * Kept as text; Double.parseDouble on the default "" throws NumberFormatException, so an
         * unset value must be checked before conversion.
         */
        private String overs = "";
        private String bowlteamovers = "";
        private String rrr = "";
        private String crr = "";
        private String cprtship = "";
        private String prevOvers = "";
        private String lWkt = "";
        private String oversleft = "";
        /**
         * The four player fields start null, unlike the strings above, so results of getStriker,
         * getNonStriker, getBowler and getNsbowler need null checks before use.
         */
        private Batsman striker;
        private Batsman nonStriker;
        private Bowler bowler;
        private Bowler nsbowler;

        public void setBatteamid(String batteamid) {
            this.batteamid = batteamid;
        }

        public void setBatteamscore(String batteamscore) {
            this.batteamscore = batteamscore;
        }

        public void setBowlteamid(String bowlteamid) {
            this.bowlteamid = bowlteamid;
        }

        public void setBowlteamscore(String bowlteamscore) {
            this.bowlteamscore = bowlteamscore;
        }

        public void setOvers(String overs) {
            this.overs = overs;
        }

        public void setBowlteamovers(String bowlteamovers) {
            this.bowlteamovers = bowlteamovers;
        }

        public void setRrr(String rrr) {
            this.rrr = rrr;
        }

        public void setCrr(String crr) {
            this.crr = crr;
        }

        public void setCprtship(String cprtship) {
            this.cprtship = cprtship;
        }

        public void setPrevOvers(String prevOvers) {
            this.prevOvers = prevOvers;
        }

        public void setlWkt(String lWkt) {
            this.lWkt = lWkt;
        }

        public void setOversleft(String oversleft) {
            this.oversleft = oversleft;
        }

        public void setStriker(Batsman striker) {
            this.striker = striker;
        }

        public void setNonStriker(Batsman nonStriker) {
            this.nonStriker = nonStriker;
        }

        public void setBowler(Bowler bowler) {
            this.bowler = bowler;
        }

        public void setNsbowler(Bowler nsbowler) {
            this.nsbowler = nsbowler;
        }

        public String getBatteamid() {
            return batteamid;
        }

        public String getBatteamscore() {
            return batteamscore;
        }

        public String getBowlteamid() {
            return bowlteamid;
        }

        public String getBowlteamscore() {
            return bowlteamscore;
        }

        public String getOvers() {
            return overs;
        }

        public String getBowlteamovers() {
            return bowlteamovers;
        }

        public String getRrr() {
            return rrr;
        }

        public String getCrr() {
            return crr;
        }

        public String getCprtship() {
            return cprtship;
        }

        public String getPrevOvers() {
            return prevOvers;
        }

        public String getlWkt() {
            return lWkt;
        }

        public String getOversleft() {
            return oversleft;
        }

        public Batsman getStriker() {
            return striker;
        }

        public Batsman getNonStriker() {
            return nonStriker;
        }

        public Bowler getBowler() {
            return bowler;
        }

        public Bowler getNsbowler() {
            return nsbowler;
        }
    }

    /**
     * Static nested record of match details; every field is a String defaulting to "", including
     * start_time, end_time and NoOfIngs, so dates, times and counts arrive unparsed.
     */
    public static class Header {
        private String start_time = "";
        private String end_time = "";
        private String startdt = "";
        private String stTme = "";
        private String stTmeGMT = "";
        private String enddt = "";
        private String mnum = "";
        private String type = "";
        private String mchDesc = "";
        private String mchState = "";
        private String TW = "";
        private String decisn = "";
        private String grnd = "";
        private String vzone = "";
        private String vcity = "";
        private String vcountry = "";
        private String status = "";
        private String addnStatus = "";
        private String MOM = "";
        /**
         * A count held as text: Integer.parseInt on it returns 2 for "2" but throws
         * NumberFormatException while it is still the default "".
         */
        private String NoOfIngs = "";

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStartdt(String startdt) {
            this.startdt = startdt;
        }

        public void setStTme(String stTme) {
            this.stTme = stTme;
        }

        public void setStTmeGMT(String stTmeGMT) {
            this.stTmeGMT = stTmeGMT;
        }

        public void setEnddt(String enddt) {
            this.enddt = enddt;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMchDesc(String mchDesc) {
            this.mchDesc = mchDesc;
        }

        public void setMchState(String mchState) {
            this.mchState = mchState;
        }

        public void setTW(String TW) {
            this.TW = TW;
        }

        public void setDecisn(String decisn) {
            this.decisn = decisn;
        }

        public void setGrnd(String grnd) {
            this.grnd = grnd;
        }

        public void setVzone(String vzone) {
            this.vzone = vzone;
        }

        public void setVcity(String vcity) {
            this.vcity = vcity;
        }

        public void setVcountry(String vcountry) {
            this.vcountry = vcountry;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAddnStatus(String addnStatus) {
            this.addnStatus = addnStatus;
        }

        public void setMOM(String MOM) {
            this.MOM = MOM;
        }

        public void setNoOfIngs(String NoOfIngs) {
            this.NoOfIngs = NoOfIngs;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStartdt() {
            return startdt;
        }

        public String getStTme() {
            return stTme;
        }

        public String getStTmeGMT() {
            return stTmeGMT;
        }

        public String getEnddt() {
            return enddt;
        }

        public String getMnum() {
            return mnum;
        }

        public String getType() {
            return type;
        }

        public String getMchDesc() {
            return mchDesc;
        }

        public String getMchState() {
            return mchState;
        }

        public String getTW() {
            return TW;
        }

        public String getDecisn() {
            return decisn;
        }

        public String getGrnd() {
            return grnd;
        }

        public String getVzone() {
            return vzone;
        }

        public String getVcity() {
            return vcity;
        }

        public String getVcountry() {
            return vcountry;
        }

        public String getStatus() {
            return status;
        }

        public String getAddnStatus() {
            return addnStatus;
        }

        public String getMOM() {
            return MOM;
        }

        public String getNoOfIngs() {
            return NoOfIngs;
        }
    }

    /**
     * Static nested record used for striker and nonStriker in MiniScore; all five values are
     * strings defaulting to "", so callers parse runs, balls, fours and sixes before any
     * arithmetic.
     */
    public static class Batsman {
        private String fullName = "";
        private String runs = "";
        private String balls = "";
        private String fours = "";
        private String sixes = "";

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setRuns(String runs) {
            this.runs = runs;
        }

        public void setBalls(String balls) {
            this.balls = balls;
        }

        public void setFours(String fours) {
            this.fours = fours;
        }

        public void setSixes(String sixes) {
            this.sixes = sixes;
        }

        public String getFullName() {
            return fullName;
        }

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }
    }

    /**
     * Static nested record used for bowler and nsbowler in MiniScore; like Batsman, every value is
     * a string defaulting to "", including overs, maidens, runs and wicket.
     */
    public static class Bowler {
        private String fullName = "";
        private String overs = "";
        private String maidens = "";
        private String runs = "";
        private String wicket = "";

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setOvers(String overs) {
            this.overs = overs;
        }

        public void setMaidens(String maidens) {
            this.maidens = maidens;
        }

        public void setRuns(String runs) {
            this.runs = runs;
        }

        public void setWicket(String wicket) {
            this.wicket = wicket;
        }

        public String getFullName() {
            return fullName;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaidens() {
            return maidens;
        }

        public String getRuns() {
            return runs;
        }

        public String getWicket() {
            return wicket;
        }
    }
}
