CREATE TABLE gd (gdid INTEGER, teacherid INTEGER, teacherfname TEXT, teacherlname TEXT, darsid INTEGER, darsname TEXT, unit INTEGER, classid INTEGER, classname TEXT);
-- noma gets INTEGER affinity: a fractional grade stays real, a whole one reads back as "20", not "20.0"
CREATE TABLE grade (id INTEGER, gdid1 INTEGER, noma INTEGER, nomt INTEGER, status INTEGER, nazar TEXT, date TEXT, cgname TEXT, cgid INTEGER, ty INTEGER);
CREATE TABLE grademo (id INTEGER, fname TEXT, lname TEXT, faname TEXT);
CREATE TABLE homeWork (taskId INTEGER, content TEXT, title TEXT, taskDate TEXT, deadline TEXT, taskFile TEXT, gdid INTEGER);
CREATE TABLE news (id INTEGER, title TEXT, news TEXT, date TEXT, status INTEGER, type INTEGER, pic TEXT);
CREATE TABLE quiz (quizid INTEGER, qid INTEGER, question TEXT, p1 TEXT, p2 TEXT, p3 TEXT, p4 TEXT, ptrue INTEGER);
CREATE TABLE quizview (quizid INTEGER, quizname TEXT, gdid INTEGER, quiztime INTEGER, enddate TEXT, timestart INTEGER, timeend INTEGER);
CREATE TABLE school (id INTEGER, name TEXT, phone TEXT, address TEXT, adminid INTEGER, logo TEXT);
CREATE TABLE top (id INTEGER, fname TEXT, lname TEXT, classid INTEGER, class TEXT, type INTEGER, pic TEXT);
