/*
 * Holds one schedule response as five lists (countries, schedule categories, filter descriptions,
 * series and matches), each behind a plain getter and setter with no checks. Any list is null
 * until its setter runs. The five entity types are non-static inner classes, so each instance
 * belongs to an enclosing ScheduleApi object. MatchesEntity is the only one with behaviour. Its
 * identity is its matchid compared without regard to case, so a HashSet keeps one entry per id.
 * Its getMatchDay splits the ddt text and logs the pieces.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import android.util.Log;

import java.util.List;
import java.util.Locale;

public class ScheduleApi {

    /**
     * Like every setter in this file, this stores the caller's list reference as given. Later
     * changes the caller makes to that list show through the matching getter, and passing null is
     * accepted.
     */
    public void setCountry(List<CountryEntity> country) {
        this.country = country;
    }

    public void setSchedule_category(List<Schedule_categoryEntity> schedule_category) {
        this.schedule_category = schedule_category;
    }

    public void setFilter_desc(List<Filter_descEntity> filter_desc) {
        this.filter_desc = filter_desc;
    }

    public void setSeries(List<SeriesEntity> series) {
        this.series = series;
    }

    public void setMatches(List<MatchesEntity> matches) {
        this.matches = matches;
    }

    /**
     * Returns null until setCountry has run, because no getter here substitutes an empty list.
     */
    public List<CountryEntity> getCountry() {
        return country;
    }

    public List<Schedule_categoryEntity> getSchedule_category() {
        return schedule_category;
    }

    public List<Filter_descEntity> getFilter_desc() {
        return filter_desc;
    }

    public List<SeriesEntity> getSeries() {
        return series;
    }

    /**
     * This field is declared among the getters but is an ordinary private field like the four
     * below. Where a field is declared has no effect on how it is accessed.
     */
    private List<CountryEntity> country;
    public List<MatchesEntity> getMatches() {
        return matches;
    }

    private List<Schedule_categoryEntity> schedule_category;
    private List<Filter_descEntity> filter_desc;
    private List<SeriesEntity> series;
    private List<MatchesEntity> matches;

    /**
     * Four text fields with no logic. count is kept as a String, so ordering or adding counts
     * needs parsing first. As text, "12" sorts before "9".
     */
    public class CountryEntity {
        private String name;
        private String count;
        private String id;
        private String shortName;

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }
    }

    /**
     * Unlike CountryEntity, its id is an int, so an unset id reads as 0 rather than null. The two
     * integer lists stay null until set.
     */
    public class Schedule_categoryEntity {
        private int id;
        private List<Integer> filters;
        private String title;
        private List<Integer> alerts_in_filter;
        private String desc;

        public void setId(int id) {
            this.id = id;
        }

        public void setFilters(List<Integer> filters) {
            this.filters = filters;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAlerts_in_filter(List<Integer> alerts_in_filter) {
            this.alerts_in_filter = alerts_in_filter;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public List<Integer> getFilters() {
            return filters;
        }

        public String getTitle() {
            return title;
        }

        public List<Integer> getAlerts_in_filter() {
            return alerts_in_filter;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Pairs an int id with a title. An id that was never set reads as 0 and cannot be told apart
     * from a real id of 0.
     */
    public class Filter_descEntity {
        private int id;
        private String title;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * id and count are Strings while srs_category is a list of integers. Comparing one of these
     * with an int id, such as Schedule_categoryEntity's, needs a conversion like Integer.parseInt.
     */
    public class SeriesEntity {
        private List<Integer> srs_category;
        private String name;
        private String count;
        private String id;
        private String alert;

        public void setSrs_category(List<Integer> srs_category) {
            this.srs_category = srs_category;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Integer> getSrs_category() {
            return srs_category;
        }

        public String getAlert() {
            return alert;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Apart from accessors, this class holds the only logic in the file: equals and hashCode read
     * matchid alone, and getMatchDay reads ddt. team1, team2 and every other field are ignored
     * when entries are compared.
     */
    public class MatchesEntity {
        /**
         * country holds integers, while CountryEntity keeps its id as a String. Comparing the two
         * needs String.valueOf or Integer.parseInt.
         */
        private List<Integer> country;
        private List<Integer> srs_category;
        private String dom;
        private String daycode;
        private String ddtcode;
        private String team1;
        private String strtdt;
        private String team2;
        private String strttm;
        private String mnth_yr;
        private String seriesid;
        private String dt;
        private String result;
        private String ddt;
        private String alert;
        private String isTest;
        private String vnu;
        private String matchTypeId;
        /**
         * equals and hashCode read only this field. Entries with ids "M1" and "m1" count as one
         * element in a HashSet even if their teams differ.
         */
        private String matchid;
        private String tr;
        private String desc;

        public void setCountry(List<Integer> country) {
            this.country = country;
        }

        public void setDom(String dom) {
            this.dom = dom;
        }

        public void setSrs_category(List<Integer> srs_category) {
            this.srs_category = srs_category;
        }

        public void setDdtcode(String ddtcode) {
            this.ddtcode = ddtcode;
        }

        public void setDaycode(String daycode) {
            this.daycode = daycode;
        }

        public void setTeam1(String team1) {
            this.team1 = team1;
        }

        public void setStrtdt(String strtdt) {
            this.strtdt = strtdt;
        }

        public void setTeam2(String team2) {
            this.team2 = team2;
        }

        public void setStrttm(String strttm) {
            this.strttm = strttm;
        }

        public void setMnth_yr(String mnth_yr) {
            this.mnth_yr = mnth_yr;
        }

        public void setSeriesid(String seriesid) {
            this.seriesid = seriesid;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setDdt(String ddt) {
            this.ddt = ddt;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public void setVnu(String vnu) {
            this.vnu = vnu;
        }

        public void setMatchTypeId(String matchTypeId) {
            this.matchTypeId = matchTypeId;
        }

        /**
         * Changing matchid on an entry that already sits in a HashSet, or serves as a HashMap key,
         * changes its hash, and later lookups miss it. Remove the entry first, set the new id,
         * then add it back.
         */
        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }

        public void setTr(String tr) {
            this.tr = tr;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<Integer> getCountry() {
            return country;
        }

        public String getDom() {
            return dom;
        }

        public List<Integer> getSrs_category() {
            return srs_category;
        }

        public String getDdtcode() {
            return ddtcode;
        }

        public String getDaycode() {
            return daycode;
        }

        public String getTeam1() {
            return team1;
        }

        public String getStrtdt() {
            return strtdt;
        }

        public String getTeam2() {
            return team2;
        }

        public String getStrttm() {
            return strttm;
        }

        public String getMnth_yr() {
            return mnth_yr;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public String getDt() {
            return dt;
        }

        public String getResult() {
            return result;
        }

        public String getDdt() {
            return ddt;
        }

        public String getAlert() {
            return alert;
        }

        public String getIsTest() {
            return isTest;
        }

        public String getVnu() {
            return vnu;
        }

        public String getMatchTypeId() {
            return matchTypeId;
        }

        public String getMatchid() {
            return matchid;
        }

        public String getTr() {
            return tr;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Compares only matchid, ignoring case, so two entries with the same id count as equal
         * even if every other field differs; hashCode follows the same rule.
         */
        @Override
        public boolean equals(Object o) {
            // Anything that is not a MatchesEntity, null included, is not equal.
            if (!(o instanceof MatchesEntity)) return false;
            // The instanceof test above guarantees this cast succeeds.
            MatchesEntity entity = (MatchesEntity) o;
            // Two null ids are equal; a null id equals no other id.
            return matchid == null ? entity.getMatchid() == null : matchid.equalsIgnoreCase(entity.getMatchid());
        }

        /**
         * Lowercasing with Locale.ROOT gives the same hash for ids such as "ABC" and "abc", which
         * equals treats as one, whatever the device locale is. Under a Turkish default locale,
         * plain toLowerCase would turn "I" into a dotless i. A null id hashes to 0, which fits
         * equals treating two null ids as equal.
         */
        @Override
        public int hashCode() {
            return matchid == null ? 0 : matchid.toLowerCase(Locale.ROOT).hashCode();
        }

        // Only logs the parts of the day range; no list is built yet.
        public List<String> getMatchDay()
        {
            // ddt must be non-null before this call, because split is called on it directly. The
            // argument is a regex matching space, hyphen, space. So "A - B" gives ["A", "B"],
            // while "A-B" has no spaces and stays a single part.
            String[] parts = ddt.split(" - ");

            // A single part means the separator was not found. With more parts, only the first two
            // are logged, joined by '?', so "A - B - C" logs "A?B".
            if(parts.length == 1)
                Log.d("CRICKET",parts[0]);
            else
                Log.d("CRICKET",parts[0]+"?"+parts[1]);

            // Every path ends at this return, so callers always receive null.
            return null;
        }
    }
}
